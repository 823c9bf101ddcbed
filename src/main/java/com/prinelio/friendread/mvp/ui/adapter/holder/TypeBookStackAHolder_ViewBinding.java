/*
 * Looks up the eight views that TypeBookStackAHolder needs from its item view and assigns them to
 * the holder's fields. On unbind it nulls all of them, so the holder stops referencing the view
 * tree.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class TypeBookStackAHolder_ViewBinding implements Unbinder {
    private TypeBookStackAHolder target;

    @UiThread
    public TypeBookStackAHolder_ViewBinding(TypeBookStackAHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted field name goes into that error message.
        target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
        target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
        target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
        // tv_book_content_type must be a QMUIRoundButton, not a plain TextView, to match the
        // holder's field type.
        target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.layoutBook = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layoutBook'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local, and the field is nulled before clearing. The holder's
        // fields stay reachable below, while a repeated unbind hits the null check and throws.
        TypeBookStackAHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBookIcon = null;
        target.ivFlagTypeHear = null;
        target.tvBookName = null;
        target.tvBookDetails = null;
        target.tvBookAuthor = null;
        target.tvBookContentType = null;
        target.rvData = null;
        target.layoutBook = null;
    }
}
