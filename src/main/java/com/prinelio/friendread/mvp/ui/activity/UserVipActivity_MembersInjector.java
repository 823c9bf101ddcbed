package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;

/**
 * Sets UserVipActivity's adapter field by plain assignment, which requires it to be reachable from
 * this package.
 */
public final class UserVipActivity_MembersInjector {
  public static void injectGoodsAdapter(UserVipActivity instance, UserVipGoodsAdapter goodsAdapter) {
    instance.goodsAdapter = goodsAdapter;
  }
}
