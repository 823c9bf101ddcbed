package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

/**
 * Sets ReaderActivity's injected fields by plain assignment, which requires them to be reachable
 * from this package.
 */
public final class ReaderActivity_MembersInjector {
  public static void injectReaderAdapter(ReaderActivity instance, ReaderAdapter readerAdapter) {
    instance.readerAdapter = readerAdapter;
  }

  public static void injectCategoryAdapter(ReaderActivity instance, CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }
}
