/*
 * A text view that scrolls its own content vertically and shows a vertical scrollbar; both
 * constructors set this up the same way.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

public class VerticalScrollTextView extends AppCompatTextView {

    public VerticalScrollTextView(Context context) {
        super(context);
        init();
    }

    public VerticalScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setVerticalScrollBarEnabled(true);
        // ScrollingMovementMethod lets touch scroll text taller than the view; getInstance returns
        // a shared instance.
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
