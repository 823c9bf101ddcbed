/*
 * Wires the invite-share activity to a presenter whose model needs more setup than a constructor
 * call. A Builder gathers the app component and the view, refusing nulls. inject passes the
 * presenter factory a reference to model(), which constructs the model with the repository manager
 * and then sets its Gson and application through member injection.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.ReadInviteShareContract;
import com.prinelio.friendread.mvp.model.ReadInviteShareModel;
import com.prinelio.friendread.mvp.model.ReadInviteShareModelInjector;
import com.prinelio.friendread.mvp.presenter.ReadInviteSharePresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ReadInviteShareActivity;

/**
 * Builds the ReadInviteShareActivity's presenter from the app component and the view.
 */
public final class ReadInviteShareComponent {
    /**
     * Supplies the repository manager, Gson and application for the model and the four services
     * for the presenter.
     */
    private final AppComponent appComponent;
    private final ReadInviteShareContract.ReadInviteShareView view;

    private ReadInviteShareComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * this::model is a supplier, so model() runs only when the factory asks for it, building a
     * new, fully injected model each time.
     */
    public void inject(ReadInviteShareActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, ReadInviteSharePresenterFactory.newReadInviteSharePresenter(
                this::model, () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    /**
     * Gson and application are set after construction, so the returned model has both, but code in
     * its constructor cannot use them.
     */
    private ReadInviteShareModel model() {
        ReadInviteShareModel model = new ReadInviteShareModel(appComponent.repositoryManager());
        ReadInviteShareModelInjector.injectGson(model, appComponent.gson());
        ReadInviteShareModelInjector.injectApplication(model, appComponent.application());
        return model;
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ReadInviteShareContract.ReadInviteShareView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ReadInviteShareContract.ReadInviteShareView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws if either setter was skipped.
         */
        public ReadInviteShareComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new ReadInviteShareComponent(this);
        }
    }
}
