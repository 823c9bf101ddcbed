/*
 * Hands the preferences activity a presenter made through its factory. A Builder gathers the app
 * component and the preferences view and refuses nulls. inject passes the factory six suppliers,
 * so the repository manager and the other app-level services are fetched only when the factory
 * asks for them.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.PreferencesContract;
import com.prinelio.friendread.mvp.model.PreferencesModel;
import com.prinelio.friendread.mvp.presenter.PreferencesPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.PreferencesActivity;

/**
 * Preferences screen component: the presenter comes from its factory, on a model built from the
 * repository manager.
 */
public final class PreferencesComponent {
    /**
     * Provides the repository manager and the app-level services named in inject.
     */
    private final AppComponent appComponent;
    /**
     * The view handed to each presenter through a lambda.
     */
    private final PreferencesContract.PreferencesView view;

    private PreferencesComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model lambda builds a new PreferencesModel each time it is invoked, and each inject call
     * produces a new presenter for the activity.
     */
    public void inject(PreferencesActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, PreferencesPresenterFactory.newPreferencesPresenter(
                () -> new PreferencesModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PreferencesContract.PreferencesView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(PreferencesContract.PreferencesView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws when either setter was never called, so inject can assume both fields are set.
         */
        public PreferencesComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new PreferencesComponent(this);
        }
    }
}
