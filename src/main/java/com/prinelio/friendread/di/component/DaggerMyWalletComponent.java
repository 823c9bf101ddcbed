/*
 * Wires the wallet activity. A Builder takes the app component and the wallet view and throws on
 * null, and inject hands the activity a factory-built presenter and then a trading-record adapter.
 * The presenter factory gets suppliers, so the model is built from the repository manager, and the
 * other services fetched, only when the factory calls them.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.MyWalletContract;
import com.prinelio.friendread.mvp.model.MyWalletModel;
import com.prinelio.friendread.mvp.presenter.MyWalletPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivityAdapterInjector;

import java.util.ArrayList;

/**
 * Builds the wallet screen's presenter and its trading-row adapter from the app component and the view.
 */
public final class DaggerMyWalletComponent {
    /**
     * Provides the repository manager and the app-level services passed as method references.
     */
    private final AppComponent appComponent;
    private final MyWalletContract.MyWalletView view;

    private DaggerMyWalletComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call builds a new presenter and a new adapter. The adapter starts over a new empty
     * ArrayList, so it has no rows until something adds them.
     */
    public void inject(MyWalletActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, MyWalletPresenterFactory.newInstance(
                () -> new MyWalletModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
        MyWalletActivityAdapterInjector.injectAdapter(activity, new TradingRecordAdapter(new ArrayList<>()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MyWalletContract.MyWalletView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(MyWalletContract.MyWalletView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws if either setter was skipped.
         */
        public DaggerMyWalletComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerMyWalletComponent(this);
        }
    }
}
