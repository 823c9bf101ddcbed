/* Stand-in for the MVP framework's ArmsUtils: messages, activity start, unit conversion, AppComponent lookup. */
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** A Snackbar on the current activity's content, or a Toast when no activity is in front. */
    public static void snackbarText(final String text) {
        runOnMain(() -> {
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            View content = activity instanceof AppCompatActivity && !activity.isFinishing()
                    ? activity.findViewById(android.R.id.content) : null;
            if (content != null) {
                Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
            } else {
                // With no usable activity in front, this stub shows a Toast instead; the
                // framework's snackbarText logs a warning and shows nothing.
                Application app = AppManager.getAppManager().getApplication();
                if (app != null) {
                    Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Starts from the current activity, else from the Application as a new task. */
    public static void startActivity(Intent intent) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Preconditions.checkNotNull(AppManager.getAppManager().getApplication()).startActivity(intent);
        }
    }

    public static void makeText(final Context context, final String text) {
        runOnMain(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("Application does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
