/* Stand-in for the QMUI library's QMUIRoundButtonDrawable: a GradientDrawable whose corner radius is either fixed or half the shorter side (a pill), with a fill colour and an optional stroke. */
package com.qmuiteam.qmui.widget.roundwidget;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class QMUIRoundButtonDrawable extends GradientDrawable {

    private boolean mRadiusAdjustBounds = true;

    void setRadius(float radius) {
        mRadiusAdjustBounds = radius < 0;
        if (!mRadiusAdjustBounds) setCornerRadius(radius);
        else onBoundsChange(getBounds());
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (mRadiusAdjustBounds) setCornerRadius(Math.min(r.width(), r.height()) / 2f);
    }
}
