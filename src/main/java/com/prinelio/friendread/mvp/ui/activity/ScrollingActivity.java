/*
 * A plain activity that only sets the scrolling layout as its content and has no other behaviour
 * or state.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.prinelio.friendread.R;

public class ScrollingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
    }

}
