/* Stand-in for PictureSelector's entry class: opens the system picker (with the camera offered when asked) for an activity result, and turns that result into LocalMedia files in the picker folder. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which opens its own gallery screen and returns the chosen LocalMedia list
 * inside the result Intent, this stub opens the system picker and builds the list itself from the
 * returned Uris or camera thumbnail.
 */
public final class PictureSelector {

    private static final int MAX_EDGE = 1280;

    /** The app context and the options of the last picker opened, for obtainMultipleResult. */
    private static Context sContext;
    private static PictureSelectionModel sLastRequest;

    final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: 1 images, 2 videos, 3 audio, anything else all files. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    static void started(PictureSelectionModel request) {
        sLastRequest = request;
    }

    /** Copies what the picker returned into the picker folder; compresses and/or centre-crops copies as requested. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || sContext == null) return result;
        PictureSelectionModel request = sLastRequest;
        int max = request != null ? request.maxSelectNum : Integer.MAX_VALUE;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = PictureFileUtils.pickerDir(sContext);
        long stamp = System.currentTimeMillis();
        try {
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File photo = new File(dir, "IMG_" + stamp + ".jpg");
                writeJpeg((Bitmap) data.getExtras().get("data"), photo, 95);
                result.add(process(request, photo, dir, stamp + "_0"));
            }
            for (int i = 0; i < uris.size() && result.size() < max; i++) {
                File copy = new File(dir, "IMG_" + stamp + "_" + i);
                try (InputStream in = sContext.getContentResolver().openInputStream(uris.get(i));
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                result.add(process(request, copy, dir, stamp + "_" + i));
            }
        } catch (Exception e) {
            // an unreadable pick ends the list here
        }
        return result;
    }

    private static LocalMedia process(PictureSelectionModel request, File file, File dir, String name) throws Exception {
        boolean compress = request != null && request.compress;
        boolean crop = request != null && request.enableCrop;
        if (!compress && !crop) return new LocalMedia(file.getPath(), null, null);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_EDGE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return new LocalMedia(file.getPath(), null, null);
        String compressPath = null, cutPath = null;
        if (compress) {
            File out = new File(dir, "CMP_" + name + ".jpg");
            writeJpeg(bitmap, out, 80);
            compressPath = out.getPath();
        }
        if (crop) {
            // The library lets the user choose the crop area on a crop screen; here the crop is
            // always the largest centred square, so 1280×960 becomes 960×960 taken from x=160.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            File out = new File(dir, "CUT_" + name + ".jpg");
            writeJpeg(square, out, 90);
            cutPath = out.getPath();
        }
        return new LocalMedia(file.getPath(), compressPath, cutPath);
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
