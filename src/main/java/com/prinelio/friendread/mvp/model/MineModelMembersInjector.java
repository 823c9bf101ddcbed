package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Fills MineModel's injected fields; MineModelFactory calls it after construction.
 */
public final class MineModelMembersInjector {

    public static void injectGson(MineModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MineModel instance, Application application) {
        instance.application = application;
    }
}
