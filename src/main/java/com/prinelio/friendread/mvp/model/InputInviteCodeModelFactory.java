/*
 * Creates InputInviteCodeModel objects for Dagger. Each get() constructs a model from the
 * repository manager, then sets its gson and application through InputInviteCodeModelInjector. The
 * factory keeps no built instance, so each request is served with a new model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InputInviteCodeModelFactory implements Factory<InputInviteCodeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public InputInviteCodeModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Routed through provideModel, so repeated calls hand back distinct InputInviteCodeModel
     * objects.
     */
    @Override
    public InputInviteCodeModel get() {
        return provideModel();
    }

    public InputInviteCodeModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * The constructor finishes before gson and application are set, so it cannot read them.
     * Providers are resolved once each per model: repository manager first, then Gson, then
     * Application.
     */
    public static InputInviteCodeModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        InputInviteCodeModel model = new InputInviteCodeModel(repositoryManagerProvider.get());
        InputInviteCodeModelInjector.injectGson(model, gsonProvider.get());
        InputInviteCodeModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Captures the providers without calling any of them.
     */
    public static InputInviteCodeModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new InputInviteCodeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
