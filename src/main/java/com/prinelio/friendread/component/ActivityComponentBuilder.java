/*
 * Wires the settings screen. The Builder collects the app component and the view, and build()
 * checks both. inject() constructs the model and the presenter directly, fills the presenter's
 * error handler, application, image loader and app manager by field injection, and only then hands
 * the presenter to the activity. Unlike the factory-based components, every dependency here is
 * read from the app component at the moment inject() runs.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.SettingContract;
import com.prinelio.friendread.mvp.model.SettingModel;
import com.prinelio.friendread.mvp.presenter.SettingPresenter;
import com.prinelio.friendread.mvp.presenter.SettingPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.SettingActivity;

/**
 * Settings screen component: builds the model from the repository manager and the presenter on it,
 * and injects the presenter into the activity.
 */
public final class ActivityComponentBuilder {
    private final AppComponent appComponent;
    private final SettingContract.SettingView view;

    private ActivityComponentBuilder(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SettingActivity activity) {
        // The constructor takes only the model and the view; the other four dependencies are set
        // on the already built presenter in the lines that follow.
        SettingPresenter presenter = new SettingPresenter(new SettingModel(appComponent.repositoryManager()), view);
        SettingPresenterMembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        SettingPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        SettingPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        SettingPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        // Runs last, so the activity receives a presenter whose injected fields are already set.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SettingContract.SettingView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SettingContract.SettingView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A setter that was never called leaves its field null, so build() repeats the null checks
         * before constructing.
         */
        public ActivityComponentBuilder build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new ActivityComponentBuilder(this);
        }
    }
}
