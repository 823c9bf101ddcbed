/*
 * Prepares the FriendsActivity. A Builder takes the AppComponent and the view, build() checks
 * both, and inject() sets a presenter made by the presenter factory plus a new friend list adapter
 * on the activity. The presenter's model comes from a supplier that asks the model factory for a
 * new instance from the app component's repository manager, Gson and application.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.FriendsContract;
import com.prinelio.friendread.mvp.model.FriendsModelFactory;
import com.prinelio.friendread.mvp.presenter.FriendsPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.FriendsActivity;
import com.prinelio.friendread.mvp.ui.activity.FriendsActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;

/**
 * Builds the FriendsActivity's presenter and list adapter from the app component and the view.
 */
public final class FriendsComponent {
    /**
     * Non-null once build() passes its checks.
     */
    private final AppComponent appComponent;
    private final FriendsContract.FriendsView view;

    private FriendsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(FriendsActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, FriendsPresenterFactory.provisionPresenter(
                () -> FriendsModelFactory.newInstance(appComponent::repositoryManager, appComponent::gson, appComponent::application),
                () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
        // The adapter goes only to the activity; the presenter factory call above receives no
        // adapter.
        FriendsActivity_MembersInjector.injectAdapter(activity, new FriendAdapter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FriendsContract.FriendsView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(FriendsContract.FriendsView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Fails on whichever setter was skipped.
         */
        public FriendsComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new FriendsComponent(this);
        }
    }
}
