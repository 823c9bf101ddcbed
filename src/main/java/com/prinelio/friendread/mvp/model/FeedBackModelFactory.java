/*
 * Supplies FeedBackModel instances to Dagger. Each get() constructs a new model around the
 * repository manager, then sets its gson and application through FeedBackModelInjector. No
 * instance is kept, so repeated requests yield separate models.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedBackModelFactory implements Factory<FeedBackModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FeedBackModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Delegates to provideModel, so each call builds and returns a new FeedBackModel.
     */
    @Override
    public FeedBackModel get() {
        return provideModel();
    }

    public FeedBackModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * Gson and the Application are injected only after the constructor returns, so the constructor
     * must not depend on them. Each provider is asked once per model.
     */
    public static FeedBackModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        FeedBackModel model = new FeedBackModel(repositoryManagerProvider.get());
        FeedBackModelInjector.injectGson(model, gsonProvider.get());
        FeedBackModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Wraps the three providers without calling any of them.
     */
    public static FeedBackModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new FeedBackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
