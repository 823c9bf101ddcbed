/* Stand-in for the QMUI library's QMUIFontFitTextView: a single-line TextView that shrinks its text size (down to a third of the XML size) until the text fits its width. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class QMUIFontFitTextView extends AppCompatTextView {

    private final float mMaxSize;
    private final Paint mMeasure = new Paint();

    public QMUIFontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxSize = getTextSize();
        setSingleLine();
    }

    private void refit(int width) {
        if (width <= 0 || mMaxSize <= 0) return;
        int available = width - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();
        // The text-size floor is fixed at a third of the XML size in this stub, unlike QMUI, which
        // reads the minimum and maximum from the qmui_minTextSize and qmui_maxTextSize attributes.
        float min = mMaxSize / 3f, size = mMaxSize;
        mMeasure.set(getPaint());
        mMeasure.setTextSize(size);
        while (size > min && mMeasure.measureText(text) > available) {
            size -= 1f;
            mMeasure.setTextSize(size);
        }
        if (size != getTextSize()) setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) refit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mMeasure != null) refit(getWidth());
    }
}
