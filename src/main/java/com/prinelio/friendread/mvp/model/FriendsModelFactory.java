/*
 * Gives Dagger a way to build FriendsModel: construct it from the repository manager, then set
 * gson and application via FriendsModelInjector. A new model results from every get() call because
 * nothing is cached.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FriendsModelFactory implements Factory<FriendsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FriendsModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call yields a new FriendsModel by way of provideModel.
     */
    @Override
    public FriendsModel get() {
        return provideModel();
    }

    public FriendsModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * Injection happens after construction, so the FriendsModel constructor cannot use gson or
     * application. Each provider supplies one value per model.
     */
    public static FriendsModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        FriendsModel model = new FriendsModel(repositoryManagerProvider.get());
        FriendsModelInjector.injectGson(model, gsonProvider.get());
        FriendsModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Keeps the providers for later; nothing is resolved at this point.
     */
    public static FriendsModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new FriendsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
