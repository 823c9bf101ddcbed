/*
 * Creates the presenter for the common book list fragment. The nested Builder takes the
 * AppComponent and the list view, build() checks both and constructs the component, and inject()
 * assigns a newly made presenter to the fragment. The app component supplies the repository
 * manager, error handler, application, image loader and app manager, which the presenter factory
 * receives as suppliers.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.CommonBookListContract;
import com.prinelio.friendread.mvp.model.CommonBookListModel;
import com.prinelio.friendread.mvp.presenter.CommonBookListPresenterFactory;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;

/**
 * Builds the CommonBookListFragment's presenter from the app component and the view.
 */
public final class CommonBookListComponent {
    private final AppComponent appComponent;
    private final CommonBookListContract.CommonBookListView view;

    /**
     * Copies the builder's values; only build() calls this, after its null checks.
     */
    private CommonBookListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CommonBookListFragment fragment) {
        // The model is built inside a supplier, so a CommonBookListModel is created only when the
        // factory calls get(), and a new one on each call.
        BaseFragment_MembersInjector.injectMPresenter(fragment, CommonBookListPresenterFactory.newPresenter(
                () -> new CommonBookListModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CommonBookListContract.CommonBookListView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CommonBookListContract.CommonBookListView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * build() fails if either setter was skipped, because the skipped field is still null.
         */
        public CommonBookListComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new CommonBookListComponent(this);
        }
    }
}
