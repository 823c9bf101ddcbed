/*
 * Shows a bottom sheet for spending tokens to unlock a book, given the price and the user's token
 * count. The constructor binds the views, fills in both numbers, and decides whether the buy
 * button offers the purchase or reports that tokens are short. Clicks go to the listener. The tip
 * text always calls onTip. The buy button dismisses the sheet, then calls onBuy when the price
 * fits the balance and onTip when it does not.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

/**
 * 解封底部布局窗口
 */
public class BookUnlockSheetDialog extends QMUIBottomSheet {
    @BindView(R.id.tv_token_count)
    TextView tvTokenCount;
    @BindView(R.id.tv_get_token_tip)
    TextView tvGetTokenTip;
    @BindView(R.id.btn_buy_book)
    QMUIRoundButton btnBuyBook;
    @BindView(R.id.layout_bottom_buy)
    ConstraintLayout layoutBottomBuy;
    @BindView(R.id.tv_book_price)
    TextView tvBookPrice;
    private int price;
    private int countToken;
    private boolean canBuy = true;
    /**
     * Marked NonNull in the constructor and called on every click without a null check.
     */
    private OnBookUnlockListener onBookUnlockListener;

    public BookUnlockSheetDialog(Context context, int price, int countToken, @NonNull OnBookUnlockListener onBookUnlockListener) {
        super(context);
        setContentView(R.layout.layout_token_buy_book_bottom_view);
        ButterKnife.bind(this);
        // The context is cast to Activity, so any other kind of context throws ClassCastException
        // here.
        setOwnerActivity((Activity) context);
        this.price = price;
        this.countToken = countToken;
        this.onBookUnlockListener = onBookUnlockListener;

        initViewData();
    }

    private void initViewData() {
        layoutBottomBuy.setVisibility(View.VISIBLE);

        tvTokenCount.setText(String.format(getContext().getString(R.string.book_token_count), countToken));
        tvBookPrice.setText(String.format(getContext().getString(R.string.book_unlock_expend), price));

        // Equal values still allow buying. A price of 10 with 10 tokens gives canBuy true; a price
        // of 11 gives false.
        if (price > countToken) {
            canBuy = false;
            btnBuyBook.setText(R.string.book_token_not_enough);
        } else {
            canBuy = true;
            btnBuyBook.setText(R.string.buy_ok);
        }
    }

    @OnClick({R.id.tv_get_token_tip, R.id.btn_buy_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_token_tip:
                onBookUnlockListener.onTip();
                break;
            case R.id.btn_buy_book:
                // The sheet closes on this button whichever callback follows.
                dismiss();
                if (canBuy) {
                    onBookUnlockListener.onBuy();
                } else {
                    onBookUnlockListener.onTip();
                }
                break;
        }
    }

    public interface OnBookUnlockListener {
        void onBuy();
        void onTip();
    }
}
