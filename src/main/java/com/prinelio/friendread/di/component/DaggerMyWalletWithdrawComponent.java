/*
 * Wires the withdraw activity. The Builder stores the app component and the object passed to
 * view(...), rejecting nulls, and inject gives the activity a presenter from the presenter
 * factory, followed by a coin adapter that starts empty. The model lambda, the view lambda and the
 * app-level method references are all suppliers, evaluated when the factory calls them.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.MyWalletWithdrawContract;
import com.prinelio.friendread.mvp.model.MyWalletWithdrawModel;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawAdapterInjector;

import java.util.ArrayList;

/**
 * Builds the withdraw screen's presenter and amount adapter from the app component and the view.
 */
public final class DaggerMyWalletWithdrawComponent {
    private final AppComponent appComponent;
    /**
     * Holds whatever view(...) received, and the presenter factory gets it back through the view
     * supplier.
     */
    private final MyWalletWithdrawContract.MyWalletWithdrawModel view;

    private DaggerMyWalletWithdrawComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter is set first and the adapter second, and each call replaces both with new
     * instances.
     */
    public void inject(MyWalletWithdrawActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, MyWalletWithdrawPresenterFactory.newMyWalletWithdrawPresenter(
                () -> new MyWalletWithdrawModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
        MyWalletWithdrawAdapterInjector.injectAdapter(activity, new GoodsBookCoinAdapter(new ArrayList<>()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MyWalletWithdrawContract.MyWalletWithdrawModel view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null, so the view supplier in inject never yields null.
         */
        public Builder view(MyWalletWithdrawContract.MyWalletWithdrawModel view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both fields must be set before build, or it throws.
         */
        public DaggerMyWalletWithdrawComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerMyWalletWithdrawComponent(this);
        }
    }
}
