package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.prinelio.friendread.app.TsApplication;

/**
 * Whether the user lets the app post notifications, and the system pages to change that.
 */
public class NotificationUtils {

    public static boolean isEnabled() {
        return isNotificationEnabled(TsApplication.getsInstance());
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The system page of this app's notification settings (its details page before Android 8).
     */
    public static void openNotificationSettings() {
        Context context = TsApplication.getsInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            start(context, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
        } else {
            openSettings();
        }
    }

    /**
     * The system page of this app's details, where its notifications and permissions are set.
     */
    public static void openSettings() {
        Context context = TsApplication.getsInstance();
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static void start(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
