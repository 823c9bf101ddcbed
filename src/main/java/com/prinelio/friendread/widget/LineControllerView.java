/*
 * Builds the value text and the dot in the constructor but adds them only in onFinishInflate,
 * after the children declared in XML, so they sit to the right of the label. The text takes the
 * remaining width and right-aligns, which pushes the dot to the end. The dot stays gone until
 * setRedDotVisible(true) is called.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One settings row: the label given as child in the layout, then a value text at the end and a red
 * dot after it.
 */
public class LineControllerView extends LinearLayout {

    private final TextView contentView;
    private final View redDot;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // One dp rounded to whole pixels, for example 3 at density 2.75, so all spacing here is a
        // multiple of that rounded value.
        int dp = Math.round(getResources().getDisplayMetrics().density);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.END);
        contentView.setTextColor(Color.parseColor("#999999"));
        // The 14 dp end padding separates the value from the dot, or from the row's edge when the
        // dot is gone.
        contentView.setPadding(0, 0, 14 * dp, 0);
        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        // GONE rather than INVISIBLE, so the hidden dot and its margin take up no width.
        redDot.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        // The value text and the dot are attached only here, so the row shows them only when it is
        // built from a layout file.
        super.onFinishInflate();
        int dp = Math.round(getResources().getDisplayMetrics().density);
        // Width 0 with weight 1 makes the text fill whatever width the label leaves.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutParams dotParams = new LayoutParams(8 * dp, 8 * dp);
        dotParams.rightMargin = 14 * dp;
        addView(redDot, dotParams);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public String getContent() {
        // Returns the text currently shown, which is empty if nothing was set.
        return contentView.getText().toString();
    }

    public void setRedDotVisible(boolean visible) {
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }
}
