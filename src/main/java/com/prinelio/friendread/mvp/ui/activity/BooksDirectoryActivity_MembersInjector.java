package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;

/**
 * Sets BooksDirectoryActivity's injected field by plain assignment, which requires it to be
 * reachable from this package.
 */
public final class BooksDirectoryActivity_MembersInjector {
  public static void injectAdapter(BooksDirectoryActivity instance, CategoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
