/*
 * Serializable wrapper whose public field list holds one payload of type T.
 */
package com.prinelio.friendread.bean.response;

import java.io.Serializable;

public class ListResponse<T> implements Serializable{

    public T list;

}
