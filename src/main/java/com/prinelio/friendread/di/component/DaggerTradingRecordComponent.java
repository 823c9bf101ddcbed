/*
 * Wires the trading-record activity by hand. The Builder requires a non-null app component and
 * view. inject builds the model on the repository manager and the presenter on the model and view,
 * then sets the presenter's four app-level members. The activity then receives a new, empty
 * trading-record adapter and, last, the presenter.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.TradingRecordContract;
import com.prinelio.friendread.mvp.model.TradingRecordModel;
import com.prinelio.friendread.mvp.presenter.TradingRecordPresenter;
import com.prinelio.friendread.mvp.presenter.TradingRecordPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.TradingRecordActivity;
import com.prinelio.friendread.mvp.ui.activity.TradingRecordActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;

import java.util.ArrayList;

/**
 * Builds the trading record screen's presenter and adapter from the app component and the view.
 */
public final class DaggerTradingRecordComponent {
    /**
     * Source of the repository manager and the four members set on the presenter.
     */
    private final AppComponent appComponent;
    private final TradingRecordContract.TradingRecordView view;

    private DaggerTradingRecordComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call creates a new model, presenter and adapter. The adapter is not passed to the
     * presenter here, only to the activity.
     */
    public void inject(TradingRecordActivity activity) {
        TradingRecordPresenter presenter = new TradingRecordPresenter(new TradingRecordModel(appComponent.repositoryManager()), view);
        TradingRecordPresenterMembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        TradingRecordPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        TradingRecordPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        TradingRecordPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        // Injected before the presenter, so the activity's adapter field is already set by the
        // time the presenter arrives.
        TradingRecordActivity_MembersInjector.injectAdapter(activity, new TradingRecordAdapter(new ArrayList<>()));
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private TradingRecordContract.TradingRecordView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(TradingRecordContract.TradingRecordView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws when either setter was never called.
         */
        public DaggerTradingRecordComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerTradingRecordComponent(this);
        }
    }
}
