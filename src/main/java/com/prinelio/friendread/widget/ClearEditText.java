/*
 * Adds a clear button to the app-compat text field by using its right compound drawable. The
 * constructor picks and sizes the icon, then registers a focus listener and a text listener that
 * both call updateClearIcon, which adds or removes the icon. onTouchEvent treats a release inside
 * the icon's horizontal band as a request to empty the field.
 */
package com.prinelio.friendread.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Text field with a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable. One set in the layout is reused, otherwise the platform
        // clear icon is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) clearIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square of 1.2 times the text size, so 30 px text gives a 36 px icon.
        // setBounds is needed because setCompoundDrawables draws with the drawable's own bounds.
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        // The icon follows focus only through this listener, so it must stay in place for the icon
        // to hide when focus leaves.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the starting state, which hides the icon unless the field already has focus and
        // text.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The left, top and bottom drawables are passed back unchanged, so only the end slot
        // toggles.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only on release and only while the icon is shown. The band runs from the
        // start of the total right padding, which includes the icon, to the inner edge of the
        // plain padding: width 300, padding 10 and icon 36 give x from 254 to 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight() && event.getX() <= getWidth() - getPaddingRight()) {
            // Clearing fires afterTextChanged, which hides the icon again, and returning true
            // consumes the event so the cursor does not move.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
