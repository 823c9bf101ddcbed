/*
 * Looks up BookClassifyActivity's three required views by id and assigns them to its fields,
 * throwing if any view is missing or has the wrong type. No click listeners are installed. unbind
 * clears the fields and the target.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookClassifyActivity_ViewBinding implements Unbinder {
    private BookClassifyActivity target;

    @UiThread
    public BookClassifyActivity_ViewBinding(BookClassifyActivity target, View source) {
        this.target = target;

        target.tlTopClass = Utils.findRequiredViewAsType(source, R.id.tl_top_class, "field 'tlTopClass'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
        target.rfLayout = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'rfLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookClassifyActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTopClass = null;
        target.viewPager = null;
        target.rfLayout = null;
    }
}
