/*
 * Bookshelf component, with a nested Builder of its own. It creates the BookrackFragment's
 * presenter from the app component and the view, then gives the fragment a fresh shelf adapter and
 * the app-wide error handler. Each inject() call makes a new presenter, model and adapter.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookrackContract;
import com.prinelio.friendread.mvp.model.BookrackModel;
import com.prinelio.friendread.mvp.presenter.BookrackPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment_MembersInjector;

/**
 * Bookshelf component: builds the model and the presenter from the app component and injects the
 * presenter, the shelf adapter and the error handler into the fragment.
 */
public final class FragmentComponentBuilder {
    /**
     * Both come from the builder and are non-null once build() succeeds.
     */
    private final AppComponent appComponent;
    private final BookrackContract.BookrackView view;

    private FragmentComponentBuilder(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookrackFragment fragment) {
        // The model supplier builds a new BookrackModel from the repository manager each time it
        // is called; the view supplier always returns the builder's view.
        BaseFragment_MembersInjector.injectMPresenter(fragment, BookrackPresenterFactory.newPresenter(
                () -> new BookrackModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager));
        // A new CollBookAdapter is created for every inject(). The presenter is not given this
        // adapter, because the factory call above takes none.
        BookrackFragment_MembersInjector.injectCollBookAdapter(fragment, new CollBookAdapter());
        // The error handler is fetched at once and stored in the fragment directly, while the
        // presenter receives it only through a supplier.
        BookrackFragment_MembersInjector.injectRxErrorHandler(fragment, appComponent.rxErrorHandler());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookrackContract.BookrackView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BookrackContract.BookrackView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Fails if either setter was never called.
         */
        public FragmentComponentBuilder build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new FragmentComponentBuilder(this);
        }
    }
}
