/*
 * Binds ImportBookActivity's views and clicks, and undoes both in unbind. The constructor looks up
 * three plain fields, then four clickable views; three of these are also fields, and all four
 * forward to the one onViewClicked(View) switch. Each clickable view is also kept here, so unbind
 * can detach its listener after nulling the fields.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

/**
 * Sets six fields and wires the back button and the three bar buttons to onViewClicked.
 */
public class ImportBookActivity_ViewBinding implements Unbinder {
  private ImportBookActivity target;

  private View backView;

  private View selectAllView;

  private View deleteView;

  private View addShelfView;

  @UiThread
  public ImportBookActivity_ViewBinding(ImportBookActivity target) {
    // Without an explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportBookActivity_ViewBinding(final ImportBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent from the layout or is not of the named
    // type, so the layout and these fields must agree.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.importTab = Utils.findRequiredViewAsType(source, R.id.import_tab, "field 'importTab'", TabLayout.class);
    target.importVp = Utils.findRequiredViewAsType(source, R.id.import_vp, "field 'importVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap reaches onViewClicked once. The view is passed on so that the switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_tv_select_all, "field 'importTvSelectAll' and method 'onViewClicked'");
    // castView checks the type of the view already found, so a single lookup serves both the field
    // and the listener.
    target.importTvSelectAll = Utils.castView(view, R.id.import_tv_select_all, "field 'importTvSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_tv_delete, "field 'importTvDelete' and method 'onViewClicked'");
    target.importTvDelete = Utils.castView(view, R.id.import_tv_delete, "field 'importTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_tv_add_shelf, "field 'importTvAddShelf' and method 'onViewClicked'");
    target.importTvAddShelf = Utils.castView(view, R.id.import_tv_add_shelf, "field 'importTvAddShelf'", TextView.class);
    addShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportBookActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.importTab = null;
    target.importVp = null;
    target.importTvSelectAll = null;
    target.importTvDelete = null;
    target.importTvAddShelf = null;

    // The listeners are removed so these views no longer call into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    addShelfView.setOnClickListener(null);
    addShelfView = null;
  }
}
