/*
 * A URLSpan that, when clicked, routes through ARouter to the in-app webview page instead of the
 * default URLSpan click action. It passes the span's URL and the title from setTitle, and draws
 * the link blue without an underline.
 */
package com.prinelio.friendread.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class TSUrlSpan extends URLSpan {
    /**
     * Stays null unless setTitle is called, in which case the webview receives a null title extra.
     */
    String title;

    public TSUrlSpan(String url) {
        super(url);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ARouter.getInstance().build("/tingshuo/activity/webview")
                .withString("url",getURL())
                .withString("title",title)
                .navigation();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the link color and underline first; the two lines after it
        // override both.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }
}
