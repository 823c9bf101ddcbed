/*
 * Places gson and application into an InputInviteCodeModel. InputInviteCodeModelFactory calls both
 * immediately after constructing the model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * 初始化注入参数的工具类，它将向需要的类注入提供的参数
 *
 */
public final class InputInviteCodeModelInjector {

    public static void injectGson(InputInviteCodeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(InputInviteCodeModel instance, Application application) {
        instance.application = application;
    }

}
