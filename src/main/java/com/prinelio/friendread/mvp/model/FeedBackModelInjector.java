/*
 * Assigns gson and application directly on a FeedBackModel. FeedBackModelFactory calls both right
 * after construction.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * 初始化注入参数的工具类，它将向需要的类注入提供的参数
 *
 */
public final class FeedBackModelInjector {

    public static void injectGson(FeedBackModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FeedBackModel instance, Application application) {
        instance.application = application;
    }

}
