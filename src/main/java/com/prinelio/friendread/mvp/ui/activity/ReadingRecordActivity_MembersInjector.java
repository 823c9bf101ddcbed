/*
 * Hands a ReadRecordAdapter to a ReadingRecordActivity by writing its adapter field directly.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;

/**
 * Fills ReadingRecordActivity's adapter for its component.
 */
public final class ReadingRecordActivity_MembersInjector {

    public static void injectAdapter(ReadingRecordActivity instance, ReadRecordAdapter adapter) {
        instance.adapter = adapter;
    }
}
