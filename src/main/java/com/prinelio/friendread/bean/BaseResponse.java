package com.prinelio.friendread.bean;

/**
 * Envelope of every API answer: code and msg report the outcome, data carries the payload, and
 * the login endpoints also hand back the session token.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;
    public String token;

}
