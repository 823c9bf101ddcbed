/* Stand-in for the GDT (Tencent ads) SDK's NativeExpressADView: the view of a loaded express ad (the stand-in
   SDK never loads one). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final AdData data;

    public NativeExpressADView(Context context, AdData data) {
        super(context);
        this.data = data;
    }

    public AdData getBoundData() {
        return data;
    }

    /** The ad's content is drawn by its child views; there is nothing further to render. */
    public void render() {
        requestLayout();
    }

    public void destroy() {
        removeAllViews();
    }
}
