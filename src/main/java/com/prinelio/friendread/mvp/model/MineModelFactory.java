/*
 * Builds MineModel objects for Dagger. The repository manager goes to the constructor, then gson
 * and application are set through MineModelMembersInjector. No instance is retained, so each get()
 * yields a new model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModelFactory implements Factory<MineModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MineModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call builds a separate MineModel by going through provideModel.
     */
    @Override
    public MineModel get() {
        return provideModel();
    }

    public MineModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * Injection comes after construction, so the MineModel constructor cannot read gson or
     * application. Each provider's get() is called once per model.
     */
    public static MineModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        MineModel model = new MineModel(repositoryManagerProvider.get());
        MineModelMembersInjector.injectGson(model, gsonProvider.get());
        MineModelMembersInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Only captures the providers; resolving them waits for get().
     */
    public static MineModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new MineModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
