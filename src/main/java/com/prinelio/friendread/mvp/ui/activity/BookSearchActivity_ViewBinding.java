/*
 * Binds the views of BookSearchActivity's layout to its fields and routes clicks on the cancel and
 * refresh views to onViewClicked. Required lookups fail with an exception naming the field if an
 * id is missing from the layout. unbind() reverses everything once: it nulls the fields and
 * detaches both click listeners.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.ClearEditText;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookSearchActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null marks the bindings as already cleared.
     */
    private BookSearchActivity activity;
    /**
     * The clickable views are kept so unbind() can remove their listeners.
     */
    private View tvSearchCancelListenerView;
    private View tvSmartLikeRefreshListenerView;

    @UiThread
    public BookSearchActivity_ViewBinding(BookSearchActivity activity, View view) {
        this.activity = activity;
        activity.etSearchInput = Utils.findRequiredViewAsType(view, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
        // The description names both the field and the method, so a missing view reports every
        // binding that needed it.
        View view1 = Utils.findRequiredView(view, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
        activity.tvSearchCancel = Utils.castView(view1, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
        tvSearchCancelListenerView = view1;
        // A DebouncingOnClickListener ignores clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onViewClicked(source);
            }
        });
        activity.rvHotText = Utils.findRequiredViewAsType(view, R.id.rv_hot_text, "field 'rvHotText'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_smart_like_refresh, "field 'tvSmartLikeRefresh' and method 'onViewClicked'");
        activity.tvSmartLikeRefresh = Utils.castView(view2, R.id.tv_smart_like_refresh, "field 'tvSmartLikeRefresh'", TextView.class);
        tvSmartLikeRefreshListenerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onViewClicked(source);
            }
        });
        activity.rvSmartLikeBooks = Utils.findRequiredViewAsType(view, R.id.rv_smart_like_books, "field 'rvSmartLikeBooks'", RecyclerView.class);
        activity.rvResultSmartTips = Utils.findRequiredViewAsType(view, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RecyclerView.class);
        activity.rlSmartLikeBooks = Utils.findRequiredViewAsType(view, R.id.rl_smart_like_books, "field 'rlSmartLikeBooks'", RefreshLayout.class);
        activity.rlResults = Utils.findRequiredViewAsType(view, R.id.rl_results, "field 'rlResults'", RefreshLayout.class);
        activity.layoutResults = Utils.findRequiredViewAsType(view, R.id.layout_results, "field 'layoutResults'", LinearLayout.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        activity.rlSmartText = Utils.findRequiredViewAsType(view, R.id.rl_smart_text, "field 'rlSmartText'", RefreshLayout.class);
        activity.rvSmartText = Utils.findRequiredViewAsType(view, R.id.rv_smart_text, "field 'rvSmartText'", RecyclerView.class);
        activity.layoutSmartLikeBooksTitle = Utils.findRequiredViewAsType(view, R.id.layout_smart_like_books_title, "field 'layoutSmartLikeBooksTitle'", FrameLayout.class);
        activity.rvHistoryText = Utils.findRequiredViewAsType(view, R.id.rv_history_text, "field 'rvHistoryText'", RecyclerView.class);
    }

    /**
     * Calling unbind a second time throws; otherwise it nulls each bound field and removes both
     * click listeners.
     */
    @CallSuper
    @Override
    public void unbind() {
        BookSearchActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any repeated call is stopped by the guard above.
        this.activity = null;

        activity.etSearchInput = null;
        activity.tvSearchCancel = null;
        activity.rvHotText = null;
        activity.tvSmartLikeRefresh = null;
        activity.rvSmartLikeBooks = null;
        activity.rvResultSmartTips = null;
        activity.rlSmartLikeBooks = null;
        activity.rlResults = null;
        activity.layoutResults = null;
        activity.tabLayout = null;
        activity.rlSmartText = null;
        activity.rvSmartText = null;
        activity.layoutSmartLikeBooksTitle = null;
        activity.rvHistoryText = null;

        tvSearchCancelListenerView.setOnClickListener(null);
        tvSearchCancelListenerView = null;
        tvSmartLikeRefreshListenerView.setOnClickListener(null);
        tvSmartLikeRefreshListenerView = null;
    }
}
