/*
 * Callers first fill the Builder with an app component and a login view, and build rejects a
 * missing one. The three inject overloads then share one private routine, so each login screen
 * gets its presenter built and wired the same way. Dependencies reach the factories as method
 * references plus a view lambda, so the app component is asked for each one only when a factory
 * calls that supplier.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.LoginContract;
import com.prinelio.friendread.mvp.model.LoginModelFactory;
import com.prinelio.friendread.mvp.presenter.LoginPresenter;
import com.prinelio.friendread.mvp.presenter.LoginPresenterFactory;
import com.prinelio.friendread.mvp.ui.login.LoginActivity;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;

/**
 * Login screens' component: builds the model and the presenter from the app component and
 * injects the presenter into the phone, code or password screen.
 */
public final class LoginActivityComponent {
    /**
     * Supplies the repository manager, Gson, application, error handler, image loader and app
     * manager to the model and presenter factories.
     */
    private final AppComponent appComponent;
    /**
     * The one view that every presenter built here talks to, whichever login screen is being
     * injected.
     */
    private final LoginContract.LoginView view;

    private LoginActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LoginInputPhoneActivity activity) {
        injectPresenter(activity);
    }

    public void inject(LoginCodeActivity activity) {
        injectPresenter(activity);
    }

    public void inject(LoginActivity activity) {
        injectPresenter(activity);
    }

    /**
     * All three activity types reach this method as a BaseActivity of LoginPresenter, which is
     * what lets one routine serve them. Each call makes a new model factory and a new presenter,
     * so screens injected from one component never share a presenter.
     */
    private void injectPresenter(BaseActivity<LoginPresenter> activity) {
        LoginModelFactory modelFactory = LoginModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        // The view supplier always returns the builder's view, not the activity passed in.
        BaseActivity_MembersInjector.injectMPresenter(activity, LoginPresenterFactory.newInstance(
                modelFactory::get, () -> view, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LoginContract.LoginView view;

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws on null here, so a bad argument fails at the
            // setter call rather than later.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(LoginContract.LoginView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public LoginActivityComponent build() {
            // Checked again because a setter that was never called leaves its field null, and the
            // setters' own checks never ran.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new LoginActivityComponent(this);
        }
    }
}
