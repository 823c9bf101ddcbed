/* Stand-in for the zchu reader library's utils.ToastUtils: shows a short toast. */
package com.zchu.reader.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void displayText(Context context, String text) {
        show(context, text);
    }
}
