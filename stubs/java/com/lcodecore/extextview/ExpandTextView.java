/* Stand-in for the ExpandTextView library: a text block collapsed to a few lines with a toggle below it to expand or collapse, the toggle shown only when the text is longer. */
package com.lcodecore.extextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView mContent;
    private final TextView mToggle;
    private boolean mExpanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextSize(14);
        mContent.setTextColor(0xFF666666);
        mContent.setLineSpacing(0, 1.2f);
        mContent.setMaxLines(COLLAPSED_LINES);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextSize(13);
        mToggle.setTextColor(0xFF999999);
        mToggle.setGravity(Gravity.END);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(v -> setExpanded(!mExpanded));
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mContent.setText(text);
        setExpanded(false);
        mContent.post(() -> {
            android.text.Layout layout = mContent.getLayout();
            boolean longer = layout != null && (layout.getLineCount() > COLLAPSED_LINES
                    || layout.getLineEnd(layout.getLineCount() - 1) < mContent.getText().length());
            mToggle.setVisibility(longer || mExpanded ? VISIBLE : GONE);
        });
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        mContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mToggle.setText(expanded ? "收起" : "展开");
    }
}
