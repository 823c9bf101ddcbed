/*
 * Uses a single GradientDrawable as the button background. The two setters change that drawable's
 * fill or stroke in place instead of building a new background on each change.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button drawn on a rounded shape whose fill and stroke colors can be set (both clear at first).
 */
public class CommonShapeButton extends AppCompatButton {
    private final GradientDrawable shape = new GradientDrawable();

    public CommonShapeButton(Context context) {
        this(context, null);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius of 100 dp exceeds half the height of any button under 200 dp tall, which gives
        // such buttons fully round ends.
        shape.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        shape.setColor(Color.TRANSPARENT);
        setBackground(shape);
    }

    public void setmFillColor(int fillColor) {
        shape.setColor(fillColor);
    }

    public void setmStrokeColor(int strokeColor) {
        // The stroke is 1 dp rounded to whole pixels and never thinner than 1 px: 2 px at density
        // 2.0 and 1 px at 0.75.
        shape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), strokeColor);
    }
}
