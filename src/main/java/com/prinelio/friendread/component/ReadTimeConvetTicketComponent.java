/*
 * Gives the reading-time activity its presenter. A Builder collects the app component and the view
 * and throws on null. inject passes the presenter factory a lambda that builds the model from the
 * repository manager, the builder's view, and method references to the app-level error handler,
 * application, image loader and app manager.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.ReadTimeConvetTicketContract;
import com.prinelio.friendread.mvp.model.ReadTimeConvetTicketModel;
import com.prinelio.friendread.mvp.presenter.ReadTimeConvetTicketPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ReadTimeConvetTicketActivity;

/**
 * Builds the reading-time screen's presenter from the app component and the view.
 */
public final class ReadTimeConvetTicketComponent {
    /**
     * Queried through the suppliers passed in inject.
     */
    private final AppComponent appComponent;
    private final ReadTimeConvetTicketContract.ReadTimeConvetTicketView view;

    private ReadTimeConvetTicketComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call yields a new presenter, and the model lambda constructs a new model every time it
     * is invoked.
     */
    public void inject(ReadTimeConvetTicketActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, ReadTimeConvetTicketPresenterFactory.newReadTimeConvetTicketPresenter(
                () -> new ReadTimeConvetTicketModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ReadTimeConvetTicketContract.ReadTimeConvetTicketView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ReadTimeConvetTicketContract.ReadTimeConvetTicketView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both fields must be set beforehand, or build throws.
         */
        public ReadTimeConvetTicketComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new ReadTimeConvetTicketComponent(this);
        }
    }
}
