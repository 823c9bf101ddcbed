/*
 * Writes the given FileSystemAdapter straight into the fragment's adapter field, which therefore
 * cannot be private.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

/**
 * Fills FileCategoryFragment's adapter for its component.
 */
public final class FileCategoryFragment_MembersInjector {

    public static void injectAdapter(FileCategoryFragment instance, FileSystemAdapter adapter) {
        instance.adapter = adapter;
    }
}
