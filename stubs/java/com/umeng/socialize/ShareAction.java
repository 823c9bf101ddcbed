/* Stand-in for the Umeng social SDK's ShareAction: shares only to a platform whose app is installed (none is,
   unless a test installs one): then the callback hears onStart and onResult, else an error, posted on the main
   thread. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) return;
        final boolean installed = target != null && target.getPackageName() != null && installed(target.getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (installed) {
                listener.onStart(target);
                listener.onResult(target);
            } else {
                listener.onError(target, new IllegalStateException("Share platform not available: "
                        + (target == null ? "none" : target.getName())));
            }
        });
    }

    private boolean installed(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
