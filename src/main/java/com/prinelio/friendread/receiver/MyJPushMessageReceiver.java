/*
 * Receives JPush results for tag, tag-check, alias and mobile-number operations and hands each one
 * to the shared JPushOperationHandler singleton before the base receiver runs its own handling.
 * All four overrides keep the same order, app handler first and then super, so the handler sees
 * the message before the default processing does.
 */
package com.prinelio.friendread.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * @Package com.prinelio.friendread.receiver
 * @Theme: MyJPushMessageReceiver
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver
{
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage)
    {
        JPushOperationHandler.getInstance().handleTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage)
    {
        JPushOperationHandler.getInstance().handleCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage)
    {
        JPushOperationHandler.getInstance().handleAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage)
    {
        JPushOperationHandler.getInstance().handleMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
