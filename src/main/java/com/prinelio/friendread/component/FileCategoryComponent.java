/*
 * Storage browser component. It builds the model and the presenter, together with a folder stack,
 * from the app component. It injects the presenter and the file list adapter into the fragment,
 * and both share one adapter instance. inject() creates all of these anew on each call.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.mvp.contract.FileCategoryContract;
import com.prinelio.friendread.mvp.model.FileCategoryModelFactory;
import com.prinelio.friendread.mvp.presenter.FileCategoryPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;
import com.prinelio.friendread.mvp.ui.fragment.FileCategoryFragment;
import com.prinelio.friendread.mvp.ui.fragment.FileCategoryFragment_MembersInjector;

/**
 * Storage browser component: builds the model and the presenter (with its folder stack) from the app
 * component and injects the presenter and the file list adapter, one instance shared by both, into
 * the fragment.
 */
public final class FileCategoryComponent {
    /**
     * Set once from the builder; both are non-null after build().
     */
    private final AppComponent appComponent;
    private final FileCategoryContract.FileCategoryView view;

    private FileCategoryComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(FileCategoryFragment fragment) {
        // The adapter is created first so that the same instance reaches both the presenter,
        // through the () -> adapter supplier, and the fragment. Creating two adapters would leave
        // the presenter and the fragment holding different ones.
        FileSystemAdapter adapter = new FileSystemAdapter();
        FileCategoryModelFactory modelFactory = FileCategoryModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        // FileStack::new makes a new FileStack on every get(), unlike the adapter supplier, which
        // always returns the one instance created above.
        BaseFragment_MembersInjector.injectMPresenter(fragment, FileCategoryPresenterFactory.provisionPresenter(
                modelFactory::get, () -> view, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager, () -> adapter, FileStack::new));
        // Injecting the adapter after the presenter keeps them in step, because both references
        // point at the adapter created at the start of this method.
        FileCategoryFragment_MembersInjector.injectAdapter(fragment, adapter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FileCategoryContract.FileCategoryView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(FileCategoryContract.FileCategoryView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Rejects a builder whose app component or view was never set.
         */
        public FileCategoryComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new FileCategoryComponent(this);
        }
    }
}
