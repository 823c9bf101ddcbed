/*
 * Builds LocalBookModel objects for Dagger. The repository manager is passed to the constructor,
 * and gson and application are set afterwards through LocalBookModelInjector. Nothing is kept, so
 * every get() call yields a separate model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalBookModelFactory implements Factory<LocalBookModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LocalBookModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Calls provideModel, so every request receives a newly built LocalBookModel.
     */
    @Override
    public LocalBookModel get() {
        return provideModel();
    }

    public LocalBookModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * Gson and the Application are set only after construction, so the constructor cannot use
     * them. Each provider is queried once per model, in parameter order.
     */
    public static LocalBookModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        LocalBookModel model = new LocalBookModel(repositoryManagerProvider.get());
        LocalBookModelInjector.injectGson(model, gsonProvider.get());
        LocalBookModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Only wraps the providers; none is queried yet.
     */
    public static LocalBookModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new LocalBookModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
