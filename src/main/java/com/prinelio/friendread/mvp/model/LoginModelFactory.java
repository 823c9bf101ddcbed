/*
 * Creates LoginModel instances for Dagger. Each get() constructs a model around the repository
 * manager, then fills gson and application via LoginModelInjector. No instance is cached between
 * calls.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LoginModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call produces a distinct LoginModel through provideModel.
     */
    @Override
    public LoginModel get() {
        return provideModel();
    }

    public LoginModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * Gson and the Application are assigned after the constructor returns, so the constructor
     * cannot read them. Each provider is asked once per model.
     */
    public static LoginModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        LoginModel model = new LoginModel(repositoryManagerProvider.get());
        LoginModelInjector.injectGson(model, gsonProvider.get());
        LoginModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Stores the providers without resolving any of them.
     */
    public static LoginModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new LoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
