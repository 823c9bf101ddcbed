/*
 * A title bar that inflates include_title into itself, makes its back button finish the hosting
 * Activity and shows a title taken from the XML attribute or from setTitle.
 */
package com.prinelio.friendread.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.friendread.R;

public class TitleLayout extends RelativeLayout {

    private TextView titleView;

    public TitleLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews must run before readAttributes, because setTitle writes to titleView, which is
        // looked up during inflation.
        initViews();
        readAttributes(attrs);
    }

    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_title,
                this, true);
        // The back click finishes the Activity cast from the context; a context that is not an
        // Activity throws a ClassCastException here.
        view.findViewById(R.id.toolbar_back).setOnClickListener(v-> onBackClick(v));
        titleView = view.findViewById(R.id.toolbar_title);
    }

    private void onBackClick(View v){
        ((Activity) getContext()).finish();
    }

    private void readAttributes(AttributeSet attrs){
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // If the title attribute is absent, this passes null, and the title view shows no text.
        setTitle(typedArray.getString(0));
        typedArray.recycle();
    }

    public TitleLayout setTitle(String title){
        titleView.setText(title);
        return this;
    }
}
