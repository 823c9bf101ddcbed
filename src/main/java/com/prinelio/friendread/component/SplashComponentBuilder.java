/*
 * Prepares the splash activity. A Builder collects the app component and the splash view and
 * rejects nulls. inject makes a model on the repository manager and a presenter on the model and
 * view, then fills the presenter's error handler, application, image loader and app manager and
 * sets the presenter on the activity. The activity also receives an error handler of its own from
 * the app component, so it can use one directly, not only through the presenter.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.SplashContract;
import com.prinelio.friendread.mvp.model.SplashModel;
import com.prinelio.friendread.mvp.presenter.SplashPresenter;
import com.prinelio.friendread.mvp.presenter.SplashPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.SplashActivity;
import com.prinelio.friendread.mvp.ui.activity.SplashActivity_MembersInjector;

/**
 * Splash screen component: builds the model from the repository manager and the presenter on it,
 * and injects both presenter and error handler into the activity.
 */
public final class SplashComponentBuilder {
    /**
     * Queried for every dependency of the model, the presenter and the activity.
     */
    private final AppComponent appComponent;
    private final SplashContract.SplashView view;

    private SplashComponentBuilder(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on each call.
     */
    public void inject(SplashActivity activity) {
        SplashPresenter presenter = new SplashPresenter(new SplashModel(appComponent.repositoryManager()), view);
        SplashPresenterMembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        SplashPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        SplashPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        SplashPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        // Set only after all four presenter members are filled in.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
        // Fetched from the app component again rather than read back from the presenter.
        SplashActivity_MembersInjector.injectErrorHandler(activity, appComponent.rxErrorHandler());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SplashContract.SplashView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SplashContract.SplashView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both fields must be set before build, or it throws.
         */
        public SplashComponentBuilder build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new SplashComponentBuilder(this);
        }
    }
}
