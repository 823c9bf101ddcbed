/*
 * Broadcast receiver for JPush intents that logs each one with its extras and acts on two actions.
 * A custom message is turned into a local notification through NotificationHelper, and an opened
 * notification starts the page named by the url field of its JSON extra, or MainActivity if none
 * matches. Every other action is only logged, and any Exception thrown while handling is caught
 * and logged as a warning.
 */
package com.prinelio.friendread.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.utils.LogUtils;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The extras are flattened into text before the action is checked, so every intent,
            // handled or not, is logged with its full payload.
            LogUtils.debugInfo("MyReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtils.debugInfo("MyReceiver", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.debugInfo("MyReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // The notification is built from the message's extra JSON, not from the message
                // text logged above.
                notifyMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.debugInfo("MyReceiver", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.debugInfo("MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.debugInfo("MyReceiver", "[MyReceiver] 用户点击打开了通知");

                String jsonStr = bundle.getString("cn.jpush.android.EXTRA");
                // A missing url reads as an empty string and is handled like an empty url below.
                JSONObject jsonObject = new JSONObject(jsonStr);
                Intent intentForUrl = NotificationHelper.buildIntentForUrl(context, jsonObject.optString("url"));
                if (intentForUrl == null) {
                    intentForUrl = new Intent(context, MainActivity.class);
                }
                // NEW_TASK is needed because the activity is started from a receiver context
                // rather than an activity; CLEAR_TOP reuses an existing instance of the target
                // instead of stacking a copy.
                intentForUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intentForUrl);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.debugInfo("MyReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.warnInfo("MyReceiver", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                LogUtils.debugInfo("MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.warnInfo("MyReceiver", e.getMessage());
        }

    }

    // 拼接所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Three keys need typed reads because they are not plain strings: the notification id as
        // an int, the connection flag as a boolean, and the extra as JSON whose entries each get
        // their own line.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.debugInfo("MyReceiver", "This message has no Extra data");
                    // An empty extra adds nothing to the text and moves straight on to the next
                    // key.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A non-JSON extra is logged and left out of the text instead of aborting the
                    // whole log line.
                    LogUtils.warnInfo("MyReceiver", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    private void notifyMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.EXTRA");

        NotificationHelper.showMessageNotification(context, message, 1);
    }
}
