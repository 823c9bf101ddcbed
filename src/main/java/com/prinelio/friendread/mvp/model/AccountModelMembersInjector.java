/*
 * Two static setters write straight into AccountModel's package-visible fields, so they must run
 * after the constructor and before those fields are read.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Fills AccountModel's injected fields; AccountModelFactory calls it after construction.
 */
public final class AccountModelMembersInjector {

    public static void injectGson(AccountModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(AccountModel instance, Application application) {
        instance.application = application;
    }
}
