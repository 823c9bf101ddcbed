/*
 * Gives the InviteCodeActivity its presenter. The Builder takes the AppComponent and the view,
 * build() rejects either one missing, and inject() builds the presenter through its factory from
 * suppliers for the model, view and app services. The presenter is then set on the activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.InviteCodeContract;
import com.prinelio.friendread.mvp.model.InviteCodeModelFactory;
import com.prinelio.friendread.mvp.presenter.InviteCodePresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.InviteCodeActivity;

/**
 * Builds the InviteCodeActivity's presenter from the app component and the view.
 */
public final class InviteCodeComponent {
    /**
     * Set from the builder; build() ensures both are non-null.
     */
    private final AppComponent appComponent;
    private final InviteCodeContract.InviteCodeView view;

    private InviteCodeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(InviteCodeActivity activity) {
        // Every call to the model supplier runs InviteCodeModelFactory.newInstance, so the
        // presenter factory receives a new model each time it asks. The view supplier returns the
        // same view each time.
        BaseActivity_MembersInjector.injectMPresenter(activity, InviteCodePresenterFactory.provisionPresenter(
                () -> InviteCodeModelFactory.newInstance(appComponent::repositoryManager, appComponent::gson, appComponent::application),
                () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private InviteCodeContract.InviteCodeView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(InviteCodeContract.InviteCodeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A skipped setter leaves null here, which these checks reject.
         */
        public InviteCodeComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new InviteCodeComponent(this);
        }
    }
}
