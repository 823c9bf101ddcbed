/*
 * Splits the width into five equal cells, builds one star path centred on the origin, and draws it
 * in each cell after translating the canvas: first grey, then gold clipped to that star's filled
 * share. setStarMark clamps the mark and redraws. Touch maps the x position to a whole star count
 * through the same cell width.
 */
package com.prinelio.friendread.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars across the view, filled up to the mark (0 to 5, fractions drawn in part). While touch
 * is on (the default), a tap or drag sets whole stars.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private boolean touchable = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        // Clamps to the range 0 to 5, so 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnTouch(boolean touchable) {
        this.touchable = touchable;
    }

    private float cellWidth() {
        return (float) getWidth() / STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        // The outer radius is 90% of half the smaller of cell width and height. A 250 × 40 view
        // gives cells of 50 and a radius of 18.
        float radius = Math.min(cell, getHeight()) / 2f * 0.9f;
        // Before layout the size is zero, so nothing is drawn.
        if (radius <= 0) return;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // The ten points alternate between the outer and inner radius every 36 degrees. They
            // start at -90 degrees so the star points upward, and the 0.45 ratio sets how deep the
            // notches are.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = (float) (r * Math.cos(angle)), y = (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(cell * i + cell / 2f, getHeight() / 2f);
            paint.setColor(0xFFE3E3E3);
            canvas.drawPath(star, paint);
            // The share of star i to fill. A mark of 3.4 gives 1 for stars 0 to 2, 0.4 for star 3,
            // and -0.6, which is skipped, for star 4.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0) {
                // The clip keeps the left part of the star's bounding square, so 0.4 colours the
                // left 40% of its width. save and restore undo both the clip and the translation
                // before the next star.
                canvas.clipRect(-radius, -radius, -radius + 2 * radius * fill, radius);
                paint.setColor(0xFFFFB300);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar, or one not yet laid out, falls back to default handling. A width of 0
        // would otherwise mean dividing by a zero cell width.
        if (!touchable || getWidth() == 0) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Rounding up means a touch anywhere inside a cell selects that whole star. On a 250
            // px bar, x 101 gives ceil(2.02) = 3 and x 0 gives 0, and drags past either end are
            // clamped by setStarMark.
            setStarMark((float) Math.ceil(event.getX() / cellWidth()));
        }
        // Every event is consumed, so the move and up events that follow a down keep coming to
        // this view.
        return true;
    }
}
