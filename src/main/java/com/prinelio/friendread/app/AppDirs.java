package com.prinelio.friendread.app;

import android.os.Environment;

import java.io.File;

/**
 * Directories the app writes to: its cache, saved images and files saved for the user.
 */
public class AppDirs {

    /** Cache directory; cleared from the settings screen. */
    public static final String cacheDir = TsApplication.getsInstance().getCacheDir().getPath();

    /** Where generated images (posters, screenshots) are written. */
    public static final String IMAGE_PATH = new File(TsApplication.getsInstance().getExternalFilesDir(null), "image").getPath();

    /** The one top-level cache entry that clearing the cache spares. */
    public static String getKeepFileName() {
        return ".nomedia";
    }

    /** Directory for files saved for the user (e.g. the invite QR code), created on demand. */
    public static File getSaveDir() {
        File dir = new File(TsApplication.getsInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "friendread");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
