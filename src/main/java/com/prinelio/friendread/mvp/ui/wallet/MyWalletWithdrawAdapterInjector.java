/*
 * Stores the given GoodsBookCoinAdapter straight into the adapter field of the given
 * MyWalletWithdrawActivity.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;

public final class MyWalletWithdrawAdapterInjector {
  public static void injectAdapter(MyWalletWithdrawActivity instance, GoodsBookCoinAdapter adapter) {
    instance.adapter = adapter;
  }
}
