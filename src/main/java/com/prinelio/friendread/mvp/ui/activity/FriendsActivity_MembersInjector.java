package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;

/**
 * Fills FriendsActivity's @Inject fields for its component.
 */
public final class FriendsActivity_MembersInjector {

    public static void injectAdapter(FriendsActivity instance, FriendAdapter adapter) {
        instance.adapter = adapter;
    }
}
