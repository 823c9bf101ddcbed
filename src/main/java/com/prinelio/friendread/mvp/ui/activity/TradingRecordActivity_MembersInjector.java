package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;

/**
 * Sets TradingRecordActivity's adapter field by plain assignment, which requires it to be reachable from
 * this package.
 */
public final class TradingRecordActivity_MembersInjector {
  public static void injectAdapter(TradingRecordActivity instance, TradingRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
