/*
 * Stores the given WithdrawRecordAdapter straight into the package-private adapter field of
 * MyWalletWithdrawRecordActivity.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;

public final class MyWalletWithdrawRecordAdapterInjector {
  public static void injectAdapter(MyWalletWithdrawRecordActivity instance, WithdrawRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
