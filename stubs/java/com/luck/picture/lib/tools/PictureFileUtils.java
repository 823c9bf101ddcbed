/* Stand-in for PictureSelector's PictureFileUtils: the picker's working folder (copies, compressed and cropped images) in the app's cache, and its clean-up. */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** The folder the picker writes its files to. */
    public static File pickerDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "picture");
        dir.mkdirs();
        return dir;
    }

    public static void deleteExternalCacheDirFile(Context context) {
        File[] files = pickerDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }
}
