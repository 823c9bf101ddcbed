/*
 * Wraps the OpenInstall SDK: init sets it up with a context, and queryInviteArg asks for the
 * install data and passes its data string to a callback. The callback is held only through a soft
 * reference, so it can be garbage-collected while the query is still running.
 */
package com.prinelio.friendread.lib;

import android.content.Context;

import com.fm.openinstall.model.AppData;
import com.jess.arms.utils.LogUtils;

import java.lang.ref.SoftReference;

/**
 * OpenInstall助手
 */
public class OpenInstallHelper {
    private static final String logTag = "";
    public static void init(Context context){
        com.fm.openinstall.OpenInstall.init(context);
    }

    public static void queryInviteArg(InviteCallback callback){
        // While this soft reference is the only reference left, the callback may be cleared before
        // the SDK answers, and then no result is delivered.
        SoftReference<InviteCallback> callbackRef = new SoftReference<>(callback);
        com.fm.openinstall.OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                LogUtils.debugInfo(logTag, "查询到的邀请参数是：" + appData);
                // Missing install data is reported as an empty string, never as null.
                String inviteArg = appData == null ? "" : appData.getData();
                // The reference is read twice, so the callback could in principle be cleared
                // between the check and the call.
                if(callbackRef.get() != null){
                    callbackRef.get().queryArg(inviteArg);
                }
            }
        });
    }


    public interface InviteCallback{
        void queryArg(String arg);
    }
}
