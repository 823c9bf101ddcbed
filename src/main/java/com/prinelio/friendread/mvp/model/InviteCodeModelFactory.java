/*
 * Supplies InviteCodeModel instances to Dagger by constructing each with the repository manager
 * and then filling gson and application through InviteCodeModelInjector. No model is cached, so
 * each get() builds a new one.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteCodeModelFactory implements Factory<InviteCodeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public InviteCodeModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call creates a new InviteCodeModel by delegating to provideModel.
     */
    @Override
    public InviteCodeModel get() {
        return provideModel();
    }

    public InviteCodeModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * Injection follows construction, so the InviteCodeModel constructor sees gson and application
     * unset. Each provider's get() runs once per model.
     */
    public static InviteCodeModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        InviteCodeModel model = new InviteCodeModel(repositoryManagerProvider.get());
        InviteCodeModelInjector.injectGson(model, gsonProvider.get());
        InviteCodeModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Holds the providers; nothing is resolved until get() runs.
     */
    public static InviteCodeModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new InviteCodeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
