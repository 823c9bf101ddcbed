/*
 * Smart-scan component. It builds the model and the presenter from the app component and injects
 * both the presenter and the file list adapter into the fragment. One adapter instance is shared
 * by the presenter and the fragment. inject() makes a new adapter, model factory and presenter on
 * each call, and the Builder must receive both the AppComponent and the view before build().
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.LocalBookContract;
import com.prinelio.friendread.mvp.model.LocalBookModelFactory;
import com.prinelio.friendread.mvp.presenter.LocalBookPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment_MembersInjector;

/**
 * Smart scan component: builds the model and the presenter from the app component and injects the
 * presenter and the file list adapter, one instance shared by both, into the fragment.
 */
public final class LocalBookComponent {
    /**
     * Non-null after build(); used by every inject() call.
     */
    private final AppComponent appComponent;
    private final LocalBookContract.LocalBookView view;

    private LocalBookComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LocalBookFragment fragment) {
        // Made before the presenter so the presenter's supplier and the fragment receive this same
        // instance; two separate adapters would leave them holding different ones.
        FileSystemAdapter adapter = new FileSystemAdapter();
        // The model factory gets suppliers for the repository manager, Gson and application, so
        // those values are read when it calls them.
        LocalBookModelFactory modelFactory = LocalBookModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        BaseFragment_MembersInjector.injectMPresenter(fragment, LocalBookPresenterFactory.newInstance(
                modelFactory::get, () -> view, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager, () -> adapter));
        // The fragment receives the adapter created at the top of this method, the same one the
        // presenter's supplier returns.
        LocalBookFragment_MembersInjector.injectAdapter(fragment, adapter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LocalBookContract.LocalBookView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(LocalBookContract.LocalBookView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Fails when either setter was never called.
         */
        public LocalBookComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new LocalBookComponent(this);
        }
    }
}
