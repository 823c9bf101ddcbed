package com.prinelio.friendread.receiver;

import android.content.Context;

import com.jess.arms.utils.LogUtils;

import cn.jpush.android.api.JPushMessage;

/**
 * Takes the results of the push SDK's tag, alias and mobile-number operations that
 * MyJPushMessageReceiver hands on; the app sets only an alias and needs nothing back, so each
 * result is logged.
 */
public class JPushOperationHandler {

    private static final JPushOperationHandler INSTANCE = new JPushOperationHandler();

    public static JPushOperationHandler getInstance() {
        return INSTANCE;
    }

    public void handleTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("JPushOperationHandler", "tag operation result: " + jPushMessage);
    }

    public void handleCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("JPushOperationHandler", "check tag operation result: " + jPushMessage);
    }

    public void handleAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("JPushOperationHandler", "alias operation result: " + jPushMessage);
    }

    public void handleMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debugInfo("JPushOperationHandler", "mobile number operation result: " + jPushMessage);
    }
}
