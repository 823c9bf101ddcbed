/*
 * Fluent wrapper over the system ClipboardManager. create(context) fetches the service, setText
 * keeps the string, and copyToClipboard places it on the primary clip as plain text. setText has
 * to be called before copyToClipboard, and null or empty text leaves the clipboard untouched.
 */
package com.prinelio.friendread.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardHelper {

    private ClipboardManager clipboardManager;
    private String text;

    private ClipboardHelper(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public ClipboardHelper setText(String text){
        this.text = text;
        return this;
    }

    public ClipboardHelper copyToClipboard(){
        if(!TextUtils.isEmpty(text)){
            ClipData clipData = ClipData.newPlainText("Label", text);//文本内容
            clipboardManager.setPrimaryClip(clipData);
        }
        return this;
    }

    public static ClipboardHelper create(Context context) {
        return new ClipboardHelper(context);
    }
}
