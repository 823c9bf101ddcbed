/*
 * Wires the withdraw detail screen through a presenter factory instead of calling a constructor:
 * inject() passes six suppliers (for the model, the view and four AppComponent dependencies) and
 * stores whatever presenter the factory returns in the activity. The Builder and build() make sure
 * the AppComponent and the view are both non-null before any supplier can run.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.WithdrawInfoContract;
import com.prinelio.friendread.mvp.model.MyWalletWithdrawInfoModel;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawInfoPresenterFactory;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawInfoActivity;

/**
 * Builds the withdraw detail screen's presenter from the app component and the view.
 */
public final class DaggerWithdrawInfoComponent {
    private final AppComponent appComponent;
    /**
     * Typed as WithdrawInfoContract.MyWalletWithdrawInfoModel, this is the object the view
     * supplier returns.
     */
    private final WithdrawInfoContract.MyWalletWithdrawInfoModel view;

    private DaggerWithdrawInfoComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MyWalletWithdrawInfoActivity activity) {
        // The model lambda builds a new model from the repository manager each time it is invoked,
        // and the method references read AppComponent only when they are called, not when inject
        // runs.
        BaseActivity_MembersInjector.injectMPresenter(activity, MyWalletWithdrawInfoPresenterFactory.newMyWalletWithdrawInfoPresenter(
                () -> new MyWalletWithdrawInfoModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WithdrawInfoContract.MyWalletWithdrawInfoModel view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(WithdrawInfoContract.MyWalletWithdrawInfoModel view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both fields are checked again because either setter may have been skipped, which leaves
         * its field null.
         */
        public DaggerWithdrawInfoComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerWithdrawInfoComponent(this);
        }
    }
}
