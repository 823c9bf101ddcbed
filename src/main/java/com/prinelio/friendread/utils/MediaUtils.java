/*
 * Copies an image file into the device's MediaStore image collection under a title, then
 * broadcasts a media scan for the returned content URI so gallery apps pick it up.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public class MediaUtils {

    /**
     * 保存图片到相册，并通知图库更新
     */
    public static void saveImageToGallery(Context context,String finalBitmapPath,String title) throws FileNotFoundException {
        // Throws FileNotFoundException when the path cannot be opened.
        String uriString = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                finalBitmapPath, title, null);
        // 通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.parse(uriString));
        context.sendBroadcast(mediaScanIntent);
    }
}
