/*
 * Holds an app component and a ranking view, gathered by a Builder that rejects nulls, and injects
 * presenters into both the ranking activity and ranking fragments. Both paths go through one
 * private method, so each activity or fragment injected gets a distinct presenter with its own
 * model supplier, yet all of them share the single view given to the builder.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.RankingListContract;
import com.prinelio.friendread.mvp.model.RankingListModel;
import com.prinelio.friendread.mvp.presenter.RankingListPresenter;
import com.prinelio.friendread.mvp.presenter.RankingListPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.RankingListActivity;
import com.prinelio.friendread.mvp.ui.fragment.RankingListFragment;

/**
 * Builds the ranking screen's presenter (the tabs) and each ranking page's presenter (its books)
 * from the app component and the view.
 */
public final class RankingListComponent {
    /**
     * Source of the repository manager and the four app-level services each presenter needs.
     */
    private final AppComponent appComponent;
    private final RankingListContract.RankingListView view;

    private RankingListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Called once per inject. The model supplier creates a RankingListModel from the repository
     * manager whenever the factory invokes it.
     */
    private RankingListPresenter presenter() {
        return RankingListPresenterFactory.newRankingListPresenter(
                () -> new RankingListModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager);
    }

    public void inject(RankingListActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    /**
     * Several fragments injected from one component each get their own presenter but report to the
     * same view.
     */
    public void inject(RankingListFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RankingListContract.RankingListView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RankingListContract.RankingListView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both fields must be set before build, or it throws.
         */
        public RankingListComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new RankingListComponent(this);
        }
    }
}
