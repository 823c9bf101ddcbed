/*
 * Assigns gson and application on an InviteCodeModel. InviteCodeModelFactory calls both once the
 * constructor has returned.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * 初始化注入参数的工具类，它将向需要的类注入提供的参数
 *
 */
public final class InviteCodeModelInjector {

    public static void injectGson(InviteCodeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(InviteCodeModel instance, Application application) {
        instance.application = application;
    }

}
