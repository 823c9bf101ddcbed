/* Stand-in for the adpoymer ad SDK's CustomAdView: the view of a loaded platform ad (the stand-in never loads one). */
package com.ly.adpoymer.view;

import android.content.Context;
import android.widget.FrameLayout;

public class CustomAdView extends FrameLayout {
    public CustomAdView(Context context) {
        super(context);
    }

    /** The ad's content is drawn by its child views; there is nothing further to render. */
    public void render() {
        requestLayout();
    }

    public void destroy() {
        removeAllViews();
    }
}
