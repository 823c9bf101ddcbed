/*
 * A plain view whose XML attributes are passed to ShapeAttrHelper to be applied to itself; the
 * code-only constructor has no attributes and skips this step.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {
    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // A new helper is created for each call, so no helper state is shared between views.
        new ShapeAttrHelper().applyTo(attrs, this);
    }
}
