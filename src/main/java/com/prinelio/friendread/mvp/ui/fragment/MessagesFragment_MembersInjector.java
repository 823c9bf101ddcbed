/*
 * Writes the given NoticeMessageAdapter straight into the fragment's adapter field, which
 * therefore cannot be private.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;

/**
 * Fills MessagesFragment's adapter for its component.
 */
public final class MessagesFragment_MembersInjector {

    public static void injectAdapter(MessagesFragment instance, NoticeMessageAdapter adapter) {
        instance.adapter = adapter;
    }
}
