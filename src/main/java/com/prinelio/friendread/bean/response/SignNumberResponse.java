/*
 * Holds one integer count, readable through getNum; it has no setter.
 */
package com.prinelio.friendread.bean.response;

public class SignNumberResponse {

    private int num;

    public int getNum() {
        return num;
    }
}
