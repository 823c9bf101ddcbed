package com.prinelio.friendread.bean.response;

/**
 * Generic wrapper whose payload sits in its data field.
 */
public class DataResponse<T> {

    private T data;

    public T getData() {
        return data;
    }
}
