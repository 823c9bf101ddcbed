/*
 * Binds the views of the book unlock sheet dialog to its fields and sends taps on the token tip
 * text and on the buy button to one shared onViewClicked(View) handler, which tells the two apart
 * by the view it receives. The constructor looks up every view under the given root, or under the
 * dialog window's decor view when no root is given, and throws if a required id is missing or has
 * the wrong type. unbind() reverses this by nulling the dialog's fields and detaching both click
 * listeners, and it may be called only once.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class BookUnlockSheetDialog_ViewBinding implements Unbinder {
  private BookUnlockSheetDialog target;

  /**
   * Kept apart from the dialog's own field so unbind() can still detach the listener after that
   * field has been nulled.
   */
  private View tvGetTokenTipView;

  private View btnBuyBookView;

  @UiThread
  public BookUnlockSheetDialog_ViewBinding(BookUnlockSheetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookUnlockSheetDialog_ViewBinding(final BookUnlockSheetDialog target, View source) {
    this.target = target;

    View view;
    target.tvTokenCount = Utils.findRequiredViewAsType(source, R.id.tv_token_count, "field 'tvTokenCount'", TextView.class);
    target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_price, "field 'tvBookPrice'", TextView.class);
    // One lookup serves both the field and the click handler, so the failure description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_get_token_tip, "field 'tvGetTokenTip' and method 'onViewClicked'");
    target.tvGetTokenTip = Utils.castView(view, R.id.tv_get_token_tip, "field 'tvGetTokenTip'", TextView.class);
    tvGetTokenTipView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_book, "field 'btnBuyBook' and method 'onViewClicked'");
    target.btnBuyBook = Utils.castView(view, R.id.btn_buy_book, "field 'btnBuyBook'", QMUIRoundButton.class);
    btnBuyBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottomBuy = Utils.findRequiredViewAsType(source, R.id.layout_bottom_buy, "field 'layoutBottomBuy'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookUnlockSheetDialog target = this.target;
    // A second call throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTokenCount = null;
    target.tvBookPrice = null;
    target.tvGetTokenTip = null;
    target.btnBuyBook = null;
    target.layoutBottomBuy = null;

    tvGetTokenTipView.setOnClickListener(null);
    tvGetTokenTipView = null;
    btnBuyBookView.setOnClickListener(null);
    btnBuyBookView = null;
  }
}
