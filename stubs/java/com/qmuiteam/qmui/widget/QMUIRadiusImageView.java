/* Stand-in for the QMUI library's QMUIRadiusImageView: an ImageView clipped to a circle (qmui_is_circle) or to rounded corners (qmui_corner_radius), with a border (qmui_border_width, qmui_border_color / setBorderColor). */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class QMUIRadiusImageView extends AppCompatImageView {

    private boolean mCircle;
    private float mCornerRadius;
    private int mBorderWidth;
    private int mBorderColor = 0x1A000000;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // This stub reads only these four attributes, unlike QMUI, which also reads oval and
        // selected-border attributes and a touch-select mode; those have no effect here.
        TypedArray a = styled(context, attrs, "qmui_is_circle");
        if (a != null) { mCircle = a.getBoolean(0, false); a.recycle(); }
        a = styled(context, attrs, "qmui_corner_radius");
        if (a != null) { mCornerRadius = a.getDimension(0, 0); a.recycle(); }
        a = styled(context, attrs, "qmui_border_width");
        if (a != null) { mBorderWidth = a.getDimensionPixelSize(0, mBorderWidth); a.recycle(); }
        a = styled(context, attrs, "qmui_border_color");
        if (a != null) { mBorderColor = a.getColor(0, mBorderColor); a.recycle(); }
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /** The app's value of one attribute (by name) if the app declares it, else null. */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void setBorderColor(int color) {
        if (mBorderColor != color) {
            mBorderColor = color;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBorderWidth / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = mCircle ? Math.min(mRect.width(), mRect.height()) / 2f : mCornerRadius;
        if (mCircle) {
            float size = Math.min(mRect.width(), mRect.height());
            mRect.inset((mRect.width() - size) / 2f, (mRect.height() - size) / 2f);
        }
        if (radius > 0) {
            mClip.reset();
            mClip.addRoundRect(mRect, radius, radius, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(mClip);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        }
    }
}
