/*
 * Stores the given TradingRecordAdapter straight into the adapter field of the given
 * MyWalletActivity.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;

public final class MyWalletActivityAdapterInjector {
  public static void injectAdapter(MyWalletActivity instance, TradingRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
