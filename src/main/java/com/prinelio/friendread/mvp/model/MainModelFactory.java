/*
 * Provides MainModel objects to Dagger by constructing each with the repository manager and then
 * setting gson and application through MainModelInjector. Since nothing is cached, every get()
 * builds a new model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainModelFactory implements Factory<MainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MainModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Delegates to provideModel, so every call returns a separate MainModel.
     */
    @Override
    public MainModel get() {
        return provideModel();
    }

    public MainModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * The MainModel constructor runs before gson and application are injected, so it cannot use
     * them. Each provider is resolved once per model.
     */
    public static MainModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        MainModel model = new MainModel(repositoryManagerProvider.get());
        MainModelInjector.injectGson(model, gsonProvider.get());
        MainModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Wraps the providers; none is called here.
     */
    public static MainModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
