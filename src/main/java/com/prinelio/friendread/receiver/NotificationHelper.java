/*
 * Builds and posts local notifications from JSON push payloads, and maps a url string to the
 * Intent that opens the matching screen. showMessageNotification parses the payload into a
 * NotificationMessageBean, uses its desc for the title and text, attaches a tap action built from
 * its url, and posts under a fixed tag and id. buildIntentForUrl sends http and https urls to
 * WebViewActivity and hands app links to buildIntentForPath, which picks an activity by path. An
 * empty or unknown url yields null so callers can fall back.
 */
package com.prinelio.friendread.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.NotificationMessageBean;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.MyMessageActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;

import java.util.ArrayList;

/**
 * 通知栏辅助类
 */
public class NotificationHelper {

    public static void showMessageNotification(Context context, String message, int number) {
        Resources resources = context.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_youdu_launcher);

        // The parsed bean is used without a null check, so message must be non-empty JSON; Gson
        // returns null for a null or empty input.
        NotificationMessageBean notificationMessage = parseMessage(message);

        String title = notificationMessage.getDesc();
        String contentTitle = resources.getString(R.string.new_message_notification_title_template, title);

        // The channel id is the package name, matching the channel that postNotification creates
        // on Android 8 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_new_message)
                .setContentTitle(contentTitle)
                .setContentText(title)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setLargeIcon(largeIcon)
                .setTicker(title)
                .setChannelId(context.getPackageName())
                .setNumber(number)
                .setAutoCancel(true);

        attachContentIntent(builder, notificationMessage, context);
        postNotification(context, builder.build());
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void postNotification(Context context, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates it, so repeating this on every
            // post is allowed.
            NotificationChannel channel = new NotificationChannel(context.getPackageName(),
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // The same tag and id 0 are used for every message, so each new notification replaces
            // the previous one instead of adding another.
            manager.notify("NewMessage", 0, notification);
        } else {
            manager.notify("NewMessage".hashCode(), notification);
        }
    }

    private static NotificationMessageBean parseMessage(String message) {
        Gson gson = new Gson();
        return gson.fromJson(message, NotificationMessageBean.class);
    }

    private static void attachContentIntent(NotificationCompat.Builder builder, NotificationMessageBean notificationMessage, Context context) {
        // MainActivity goes first so that, when the url resolves, getActivities opens the target
        // on top of the main screen and Back returns there; with no target, a tap just opens
        // MainActivity.
        ArrayList<Intent> intents = new ArrayList<>(2);
        Intent intent1 = new Intent(context, MainActivity.class);
        intents.add(intent1);

        Intent intent2 = buildIntentForUrl(context, notificationMessage.getUrl());
        if (intent2 != null) {
            intents.add(intent2);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification rewrites the extras
        // of the same pending intent rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, intents.toArray(new Intent[intents.size()]), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
    }

    public static Intent buildIntentForUrl(Context context, String url) {
        Intent intent;
        if (!TextUtils.isEmpty(url)) {
            if (URLUtil.isNetworkUrl(url)) {
                intent = new Intent(context, WebViewActivity.class)
                        .putExtra("url", url);
            } else {
                intent = buildIntentForPath(context, url);
            }
        } else {
            intent = null;
        }
        return intent;
    }

    // 将 prinelio://friendread/ 开头的链接转换为对应页面的 Intent，无法识别时返回 null
    private static Intent buildIntentForPath(Context context, String url) {
        Intent intent;
        // Only links that start with the app's own scheme and host are resolved here; a relative
        // string or one with another scheme returns null.
        if (url == null || !url.startsWith("prinelio://friendread/")) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // The path includes the leading slash. For example, a link with path /bookinfo and query
        // book_id=12 opens BookInfoActivity with book_id "12" as a string, while /wallet takes no
        // parameters.
        switch (uri.getPath()) {
            case "/bookinfo": {
                String querys = uri.getQueryParameter("book_id");
                intent = new Intent(context, BookInfoActivity.class);
                intent.putExtra("book_id", querys);
                break;
            }
            case "/updateChapter": {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("k_params", 0);
                break;
            }
            case "/help": {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", LoginCacheUtil.getConfig().getUrl_user_faq());
                intent.putExtra("title", context.getString(R.string.title_help_center));
                break;
            }
            case "/message": {
                intent = new Intent(context, MyMessageActivity.class);
                break;
            }
            case "/wallet": {
                intent = new Intent(context, MyWalletActivity.class);
                break;
            }
            case "/withdrawrecord": {
                intent = new Intent(context, MyWalletWithdrawRecordActivity.class);
                break;
            }
            case "/invitation": {
                // The invitation page gets tab 1 and the login token, or an empty token when no
                // user is logged in.
                String url2 = String.format("https://share.app.example/invite.html?tab=%s&token=%s", "1", LoginCacheUtil.isLogin() ? LoginCacheUtil.getToken() : "");
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url2);
                intent.putExtra("title", context.getString(R.string.title_invitation));
                break;
            }
            default:
                intent = null;
                break;
        }
        return intent;
    }
}
