/*
 * Builds ImportBookModel instances for Dagger. The repository manager goes to the constructor, and
 * gson and application are then set through ImportBookModelInjector. Because no instance is
 * stored, each get() creates a new model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImportBookModelFactory implements Factory<ImportBookModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ImportBookModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Goes through provideModel, so every call produces a separate ImportBookModel.
     */
    @Override
    public ImportBookModel get() {
        return provideModel();
    }

    public ImportBookModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * Gson and the Application arrive only after construction, so they are unavailable inside the
     * constructor. Each provider's get() is called exactly once per model built here.
     */
    public static ImportBookModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        ImportBookModel model = new ImportBookModel(repositoryManagerProvider.get());
        ImportBookModelInjector.injectGson(model, gsonProvider.get());
        ImportBookModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Stores the providers only; none is resolved until get().
     */
    public static ImportBookModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ImportBookModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
