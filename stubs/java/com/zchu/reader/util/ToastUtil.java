/* Stand-in for the zchu reader library's util.ToastUtil: shows a short toast. */
package com.zchu.reader.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
