package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;

/**
 * Direct field write that needs package access to the activity.
 */
public final class FeedBackActivity_MembersInjector {
  public static void injectImageAdapter(FeedBackActivity instance, ImageAdapter imageAdapter) {
    instance.imageAdapter = imageAdapter;
  }
}
