/*
 * Wires the account screen by hand. A Builder collects the app component and the view, and build()
 * checks both. inject() then assembles a model factory and a presenter factory from suppliers and
 * puts the resulting presenter into the activity. Each dependency reaches the factories as a
 * method reference or lambda, so its value is read from the app component when a factory calls for
 * it, not when inject() runs.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.AccountContract;
import com.prinelio.friendread.mvp.model.AccountModelFactory;
import com.prinelio.friendread.mvp.presenter.AccountPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.AccountActivity;

/**
 * Account manager component: builds the model and the presenter from the app component and
 * injects the presenter into the activity.
 */
public final class AccountComponent {
    private final AppComponent appComponent;
    private final AccountContract.AccountView view;

    private AccountComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AccountActivity activity) {
        AccountModelFactory modelFactory = AccountModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        // The presenter factory is given modelFactory::get rather than a finished model, so it
        // decides when the model is produced; the view is wrapped in a lambda to fit the same
        // supplier shape.
        BaseActivity_MembersInjector.injectMPresenter(activity, AccountPresenterFactory.provisionPresenter(
                modelFactory::get, () -> view, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AccountContract.AccountView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(AccountContract.AccountView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The setters check what they receive, but a setter that was never called leaves its field
         * null, so build() checks both fields again before constructing.
         */
        public AccountComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new AccountComponent(this);
        }
    }
}
