/*
 * On construction, assigns the rv_data view to TypeBookStackA2Holder's rvData field, and clears
 * that field again on unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class TypeBookStackA2Holder_ViewBinding implements Unbinder {
    private TypeBookStackA2Holder target;

    @UiThread
    public TypeBookStackA2Holder_ViewBinding(TypeBookStackA2Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when rv_data is missing or is not a RecyclerView, so a
        // wrong layout fails here at bind time.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeBookStackA2Holder target = this.target;
        // Unbinding works once only: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
    }
}
