/*
 * Turns the app's own launcher icon into a Bitmap. getAppIcon first tries getAdaptiveIconBitmap.
 * On API 26 and above, that method draws an adaptive icon's background and foreground layers onto
 * a new ARGB_8888 bitmap, or takes a BitmapDrawable's bitmap as is. If that gives null, getAppIcon
 * falls back to getIconFromPackageManager, which casts the icon to BitmapDrawable. Both helpers
 * print and swallow any exception, so the caller can receive null.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

public class AppIconUtils {
    /**
     * 获取应用的icon
     *
     * @param context context
     * @return 获取到的icon
     */
    public static Bitmap getAppIcon(Context context) {

        Bitmap bitmap = getAdaptiveIconBitmap(context);
        if (bitmap == null) {
            // Reached below API 26, when the icon is neither adaptive nor a BitmapDrawable, or
            // when the adaptive path threw.
            bitmap = getIconFromPackageManager(context);
        }
        return bitmap;
    }

    /**
     * 通过 packagemanager 的方法获取 icon
     *
     * @param context context
     * @return icon 的 bitmap
     */
    private static Bitmap getIconFromPackageManager(Context context) {

        PackageManager pm = context.getPackageManager();
        Drawable drawable = null;
        Bitmap bitmap = null;
        try {
            String packageName = context.getPackageName();
            drawable = pm.getApplicationIcon(packageName);
            // A non-bitmap drawable, such as a vector icon, throws ClassCastException here; it is
            // caught below and null is returned.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 判断是否是 8.0 上的 icon, 是就返回其对应的 bitmap
     *
     * @param context context
     * @return icon 的 bitmap
     */
    private static Bitmap getAdaptiveIconBitmap(Context context) {

        Bitmap bitmap = null;
        // AdaptiveIconDrawable only exists from API 26, so older devices skip straight to
        // returning null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                Drawable drawable = packageManager.getApplicationIcon(packageName);
                if (drawable instanceof AdaptiveIconDrawable) {
                    Drawable backgroundDr = ((AdaptiveIconDrawable) drawable).getBackground();
                    Drawable foregroundDr = ((AdaptiveIconDrawable) drawable).getForeground();

                    // LayerDrawable draws its layers in array order, so the background must sit at
                    // index 0 for the foreground to be painted over it.
                    Drawable[] drr = new Drawable[2];
                    drr[0] = backgroundDr;
                    drr[1] = foregroundDr;

                    LayerDrawable layerDrawable = new LayerDrawable(drr);

                    // The bitmap takes the layer drawable's intrinsic size; a drawable with no
                    // intrinsic size reports -1, which makes createBitmap throw, and that
                    // exception lands in the catch below.
                    int width = layerDrawable.getIntrinsicWidth();
                    int height = layerDrawable.getIntrinsicHeight();

                    Bitmap iconBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(iconBitmap);

                    // Bounds default to empty, so without setBounds the layers would draw nothing
                    // onto the canvas.
                    layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    layerDrawable.draw(canvas);
                    bitmap = iconBitmap;
                } else if(drawable instanceof BitmapDrawable){
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }
}
