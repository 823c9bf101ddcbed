/* Stand-in for the OpenInstall SDK's OpenInstall entry (obfuscated in the app as com.fm.openinstall.a_2):
   init has nothing to set up; getInstall answers "no install data" through the adapter, posted on the main thread. */
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static void init(Context context) {
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", "")));
    }
}
