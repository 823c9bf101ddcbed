package com.prinelio.friendread.bean.response;

/**
 * Upload grant: the token for the storage upload and the url prefix the stored key is appended to.
 */
public class QiNiuSignBean {

    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
