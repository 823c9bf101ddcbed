package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;

/**
 * Sets MyBookTicketActivity's adapter field by plain assignment, which requires it to be reachable from
 * this package.
 */
public final class MyBookTicketActivity_MembersInjector {
  public static void injectAdapter(MyBookTicketActivity instance, BookTicketAdapter adapter) {
    instance.adapter = adapter;
  }
}
