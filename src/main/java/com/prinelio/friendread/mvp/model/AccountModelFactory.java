/*
 * Creates AccountModel objects on demand for Dagger. Each get() builds a new model from the
 * repository manager, then fills its gson and application fields through
 * AccountModelMembersInjector. Nothing is cached between calls.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AccountModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call runs the full construction again, so two calls return two distinct AccountModel
     * objects.
     */
    @Override
    public AccountModel get() {
        return provideModel();
    }

    public AccountModel provideModel() {
        return newInstance(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider);
    }

    /**
     * The constructor runs before gson and application are assigned, so it cannot read either
     * field. Each provider's get() is called once per model, in this order.
     */
    public static AccountModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        AccountModel model = new AccountModel(repositoryManagerProvider.get());
        AccountModelMembersInjector.injectGson(model, gsonProvider.get());
        AccountModelMembersInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    /**
     * Only stores the providers; none of them is queried until get() is called.
     */
    public static AccountModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new AccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
