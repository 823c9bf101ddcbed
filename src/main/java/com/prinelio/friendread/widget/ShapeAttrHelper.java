/*
 * Reads the view's ShapeView styled attributes once into a new GradientDrawable and sets that as
 * the background. Changing the attributes later therefore needs another applyTo call.
 */
package com.prinelio.friendread.widget;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.prinelio.friendread.R;

/**
 * Builds a ShapeView's background from its shape attributes: fill, corner radius and stroke.
 */
public class ShapeAttrHelper {

    public void applyTo(AttributeSet attrs, ShapeView view) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(a.getColor(R.styleable.ShapeView_shapeSolidColor, Color.TRANSPARENT));
        drawable.setCornerRadius(a.getDimension(R.styleable.ShapeView_shapeCornerRadius, 0));
        // The stroke width defaults to 0 and its colour to transparent, so a view without stroke
        // attributes gets no visible border.
        drawable.setStroke(a.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0),
                a.getColor(R.styleable.ShapeView_shapeStrokeColor, Color.TRANSPARENT));
        // Recycling happens only after every value has been read out. The drawable holds plain
        // copies, so it stays valid afterwards.
        a.recycle();
        view.setBackground(drawable);
    }
}
