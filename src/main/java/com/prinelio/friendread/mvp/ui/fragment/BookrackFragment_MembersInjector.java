/*
 * Writes collBookAdapter and rxErrorHandler straight into BookrackFragment's fields, so neither
 * field can be private; each call fills one field once.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills BookrackFragment's @Inject fields for its component.
 */
public final class BookrackFragment_MembersInjector {

    public static void injectCollBookAdapter(BookrackFragment instance, CollBookAdapter collBookAdapter) {
        instance.collBookAdapter = collBookAdapter;
    }

    public static void injectRxErrorHandler(BookrackFragment instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
