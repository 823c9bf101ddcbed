/*
 * Wires the VIP centre screen: the Builder takes the AppComponent and the view, build() rejects
 * either one if it is missing, and inject() builds the model and presenter, sets the presenter's
 * four shared fields, then gives the activity a new goods adapter and, last, the presenter.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.UserVipContract;
import com.prinelio.friendread.mvp.model.UserVipModel;
import com.prinelio.friendread.mvp.presenter.UserVipPresenter;
import com.prinelio.friendread.mvp.presenter.UserVipPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.UserVipActivity;
import com.prinelio.friendread.mvp.ui.activity.UserVipActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;

import java.util.ArrayList;

/**
 * Builds the VIP centre's presenter and goods adapter from the app component and the view.
 */
public final class DaggerUserVipComponent {
    private final AppComponent appComponent;
    private final UserVipContract.UserVipView view;

    private DaggerUserVipComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached on the component, and every call builds fresh objects, so two injected
     * activities never share a presenter or an adapter.
     */
    public void inject(UserVipActivity activity) {
        UserVipPresenter presenter = new UserVipPresenter(new UserVipModel(appComponent.repositoryManager()), view);
        UserVipPresenterMembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        UserVipPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        UserVipPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        UserVipPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        // The adapter starts on a new, empty ArrayList instead of null, so the activity gets a
        // working adapter that has zero items.
        UserVipActivity_MembersInjector.injectGoodsAdapter(activity, new UserVipGoodsAdapter(new ArrayList<>()));
        // The presenter is stored after the adapter and is already fully injected, so both
        // activity fields are filled once it arrives.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private UserVipContract.UserVipView view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull returns its argument, so a null is rejected at this setter call and is
            // never stored.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(UserVipContract.UserVipView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The checks are repeated to catch a setter that was skipped, because a skipped setter
         * leaves its field null without any error.
         */
        public DaggerUserVipComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerUserVipComponent(this);
        }
    }
}
