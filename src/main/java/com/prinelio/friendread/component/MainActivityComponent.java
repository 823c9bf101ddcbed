/*
 * Gives the home activity its presenter. A Builder collects the app component and the home view,
 * refusing nulls, and inject then creates a model factory and hands a newly built presenter to the
 * activity. Both factories receive suppliers rather than values, so the app component's getters
 * run only when those factories invoke them.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.MainContract;
import com.prinelio.friendread.mvp.model.MainModelFactory;
import com.prinelio.friendread.mvp.presenter.MainPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;

/**
 * Home screen component: builds the model and the presenter from the app component and injects
 * the presenter into the activity.
 */
public final class MainActivityComponent {
    /**
     * Source of every app-level dependency passed to the model and presenter factories.
     */
    private final AppComponent appComponent;
    /**
     * Returned by the view supplier to whichever presenter inject builds.
     */
    private final MainContract.MainView view;

    private MainActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A fresh model factory and presenter are made on every call, so calling inject twice gives
     * the activity a second, unrelated presenter.
     */
    public void inject(MainActivity activity) {
        MainModelFactory modelFactory = MainModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        BaseActivity_MembersInjector.injectMPresenter(activity, MainPresenterFactory.newInstance(
                modelFactory::get, () -> view, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MainContract.MainView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(MainContract.MainView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both values are required, and build throws if either setter was skipped.
         */
        public MainActivityComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new MainActivityComponent(this);
        }
    }
}
