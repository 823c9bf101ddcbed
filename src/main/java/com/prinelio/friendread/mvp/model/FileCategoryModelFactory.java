/*
 * Produces FileCategoryModel objects for Dagger by constructing each one with the repository
 * manager and then filling gson and application through FileCategoryModelInjector. The factory
 * holds only providers and never reuses a built model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileCategoryModelFactory implements Factory<FileCategoryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FileCategoryModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call goes through provideModel and newInstance, so every caller receives its own
     * FileCategoryModel.
     */
    @Override
    public FileCategoryModel get() {
        return provideModel();
    }

    public FileCategoryModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * The model is complete only after both injector calls. Code in its constructor sees gson and
     * application still unset. Each provider's get() runs once, in the order repository manager,
     * Gson, Application.
     */
    public static FileCategoryModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        FileCategoryModel model = new FileCategoryModel(repositoryManagerProvider.get());
        FileCategoryModelInjector.injectGson(model, gsonProvider.get());
        FileCategoryModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Static creation path that captures the providers without resolving them.
     */
    public static FileCategoryModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new FileCategoryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
