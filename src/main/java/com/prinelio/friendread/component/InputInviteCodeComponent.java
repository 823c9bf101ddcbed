/*
 * Supplies the InputInviteCodeActivity's presenter. A Builder collects the AppComponent and the
 * view, build() checks that both are present, and inject() has the presenter factory build the
 * presenter from suppliers for the model, view and app services. It then assigns the presenter to
 * the activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.InputInviteCodeContract;
import com.prinelio.friendread.mvp.model.InputInviteCodeModelFactory;
import com.prinelio.friendread.mvp.presenter.InputInviteCodePresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.InputInviteCodeActivity;

/**
 * Builds the InputInviteCodeActivity's presenter from the app component and the view.
 */
public final class InputInviteCodeComponent {
    /**
     * Final and non-null after a successful build().
     */
    private final AppComponent appComponent;
    private final InputInviteCodeContract.InputInviteCodeView view;

    private InputInviteCodeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(InputInviteCodeActivity activity) {
        // The model supplier calls InputInviteCodeModelFactory.newInstance on every get(), passing
        // the repository manager, Gson and application as method references, so each request
        // yields a new model.
        BaseActivity_MembersInjector.injectMPresenter(activity, InputInviteCodePresenterFactory.provisionPresenter(
                () -> InputInviteCodeModelFactory.newInstance(appComponent::repositoryManager, appComponent::gson, appComponent::application),
                () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private InputInviteCodeContract.InputInviteCodeView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(InputInviteCodeContract.InputInviteCodeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Fails if the app component or the view was never set.
         */
        public InputInviteCodeComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new InputInviteCodeComponent(this);
        }
    }
}
