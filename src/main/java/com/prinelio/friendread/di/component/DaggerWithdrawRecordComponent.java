/*
 * Wires the withdraw record screen: inject() gets the presenter from its factory using suppliers
 * for the model, the view and four AppComponent dependencies, stores it in the activity, then
 * gives the activity a new record adapter. The Builder must receive a non-null AppComponent and
 * view before build() will produce a component.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.WithdrawRecordContract;
import com.prinelio.friendread.mvp.model.MyWalletWithdrawRecordModel;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawRecordPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordAdapterInjector;

import java.util.ArrayList;

/**
 * Builds the withdraw record screen's presenter and adapter from the app component and the view.
 */
public final class DaggerWithdrawRecordComponent {
    private final AppComponent appComponent;
    /**
     * Typed as WithdrawRecordContract.MyWalletWithdrawRecordModel, this is the value the view
     * supplier returns to the factory.
     */
    private final WithdrawRecordContract.MyWalletWithdrawRecordModel view;

    private DaggerWithdrawRecordComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MyWalletWithdrawRecordActivity activity) {
        // Suppliers are passed rather than instances, so the new model is built and the
        // AppComponent getters are read only when the factory invokes them.
        BaseActivity_MembersInjector.injectMPresenter(activity, MyWalletWithdrawRecordPresenterFactory.newMyWalletWithdrawRecordPresenter(
                () -> new MyWalletWithdrawRecordModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
        // Here the adapter is injected after the presenter, and it starts on a new empty
        // ArrayList, so the list has zero rows instead of a null backing list.
        MyWalletWithdrawRecordAdapterInjector.injectAdapter(activity, new WithdrawRecordAdapter(new ArrayList<>()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WithdrawRecordContract.MyWalletWithdrawRecordModel view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(WithdrawRecordContract.MyWalletWithdrawRecordModel view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The fields are checked again because a setter that was never called leaves null behind.
         */
        public DaggerWithdrawRecordComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerWithdrawRecordComponent(this);
        }
    }
}
