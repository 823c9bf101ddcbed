/* Stand-in for the QMUI library's QMUIRoundButton: a Button drawn on a QMUIRoundButtonDrawable (pill shape unless a radius is given); the fill comes from android:background or qmui_backgroundColor, and setBackgroundColor recolours the round background. */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

public class QMUIRoundButton extends AppCompatButton {

    private QMUIRoundButtonDrawable mRoundBg;

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        Drawable xmlBg = getBackground();
        mRoundBg = new QMUIRoundButtonDrawable();
        int fill = xmlBg instanceof ColorDrawable ? ((ColorDrawable) xmlBg).getColor() : Color.TRANSPARENT;
        TypedArray a = styled(context, attrs, "qmui_backgroundColor");
        if (a != null) { fill = a.getColor(0, fill); a.recycle(); }
        mRoundBg.setColor(fill);
        a = styled(context, attrs, "qmui_radius");
        if (a != null) { mRoundBg.setRadius(a.hasValue(0) ? a.getDimension(0, 0) : -1); a.recycle(); }
        int strokeWidth = 0;
        a = styled(context, attrs, "qmui_borderWidth");
        if (a != null) { strokeWidth = a.getDimensionPixelSize(0, 0); a.recycle(); }
        a = styled(context, attrs, "qmui_borderColor");
        if (a != null) { if (strokeWidth > 0) mRoundBg.setStroke(strokeWidth, a.getColor(0, Color.TRANSPARENT)); a.recycle(); }
        setBackground(mRoundBg);
    }

    /** The app's value of one attribute (by name) if the app declares it, else null. */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    @Override
    public void setBackgroundColor(int color) {
        if (mRoundBg == null) {
            super.setBackgroundColor(color);
        } else {
            mRoundBg.setColor(color);
            if (getBackground() != mRoundBg) setBackground(mRoundBg);
            invalidate();
        }
    }
}
