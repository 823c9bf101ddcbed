/*
 * Wires the profile edit screen by hand: a Builder collects the AppComponent and the view, build()
 * checks that both are set, and inject() creates the model, builds the presenter on that model and
 * the view, fills in the presenter's remaining fields from AppComponent, and only then stores it
 * in the activity. The Builder must be filled and built before inject is called.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.UserInfoEditContract;
import com.prinelio.friendread.mvp.model.UserInfoEditModel;
import com.prinelio.friendread.mvp.presenter.UserInfoEditPresenter;
import com.prinelio.friendread.mvp.presenter.UserInfoEditPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.UserInfoEditActivity;

/**
 * Profile editing component: builds the model from the repository manager and the presenter on
 * it, and injects the presenter into the activity.
 */
public final class DaggerUserInfoEditComponent {
    /**
     * This is the source of every shared dependency given to the model and the presenter, and it
     * is read again on each inject call.
     */
    private final AppComponent appComponent;
    private final UserInfoEditContract.UserInfoEditView view;

    private DaggerUserInfoEditComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new model and a new presenter, so injecting the same activity twice
     * replaces its presenter instead of reusing the first one.
     */
    public void inject(UserInfoEditActivity activity) {
        UserInfoEditPresenter presenter = new UserInfoEditPresenter(new UserInfoEditModel(appComponent.repositoryManager()), view);
        UserInfoEditPresenterMembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        UserInfoEditPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        UserInfoEditPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        UserInfoEditPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        // The presenter is handed over last, so the activity receives it with its error handler,
        // application, image loader and app manager already set.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private UserInfoEditContract.UserInfoEditView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(UserInfoEditContract.UserInfoEditView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both fields are checked again because a setter that was never called leaves null, so a
         * missing input fails here and not later inside inject.
         */
        public DaggerUserInfoEditComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerUserInfoEditComponent(this);
        }
    }
}
