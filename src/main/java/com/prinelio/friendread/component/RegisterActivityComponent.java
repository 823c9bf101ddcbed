/*
 * Builds and wires the register activity's presenter by hand rather than through a factory. The
 * Builder requires a non-null app component and view. inject constructs the model on the
 * repository manager and the presenter on that model and the view, then sets the presenter's four
 * app-level members, and only then gives it to the activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.RegisterContract;
import com.prinelio.friendread.mvp.model.RegisterModel;
import com.prinelio.friendread.mvp.presenter.RegisterPresenter;
import com.prinelio.friendread.mvp.presenter.RegisterPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.login.RegisterActivity;

/**
 * Password reset component: builds the model and the presenter from the app component and
 * injects the presenter into the activity.
 */
public final class RegisterActivityComponent {
    /**
     * Source of the repository manager and the four members set on the presenter.
     */
    private final AppComponent appComponent;
    private final RegisterContract.RegisterView view;

    private RegisterActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new model and presenter, and the activity receives a new presenter every
     * time.
     */
    public void inject(RegisterActivity activity) {
        RegisterPresenter presenter = new RegisterPresenter(new RegisterModel(appComponent.repositoryManager()), view);
        RegisterPresenterMembersInjector.injectRxErrorHandler(presenter, appComponent.rxErrorHandler());
        RegisterPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        RegisterPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        RegisterPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        // Done last, so the activity never receives a presenter with unset members.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RegisterContract.RegisterView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RegisterContract.RegisterView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws when either setter was never called.
         */
        public RegisterActivityComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new RegisterActivityComponent(this);
        }
    }
}
