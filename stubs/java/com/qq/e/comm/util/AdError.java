/* Stand-in for the GDT (Tencent ads) SDK's AdError: why an ad request failed. */
package com.qq.e.comm.util;

public class AdError {
    /** Code and message given when no ad fills a request. */
    public static final int NO_AD_CODE = 5004;
    public static final String NO_AD_MESSAGE = "no ad";
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
