/*
 * Wires the book search screen through a presenter factory. The Builder takes the app component
 * and the view, and build() checks both. inject() passes the factory one supplier per dependency,
 * so each value is produced only when the factory asks for it, and places the returned presenter
 * in the activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookSearchContract;
import com.prinelio.friendread.mvp.model.BookSearchModel;
import com.prinelio.friendread.mvp.presenter.BookSearchPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookSearchActivity;

/**
 * Builds the BookSearchActivity's presenter from the app component and the view.
 */
public final class BookSearchComponent {
    private final AppComponent appComponent;
    private final BookSearchContract.BookSearchView view;

    private BookSearchComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookSearchActivity activity) {
        // The model supplier is a lambda that runs new each time it is called, so every request
        // from the factory yields a separate model on the repository manager. The remaining
        // dependencies are method references that read the app component on demand.
        BaseActivity_MembersInjector.injectMPresenter(activity, BookSearchPresenterFactory.newPresenter(
                () -> new BookSearchModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookSearchContract.BookSearchView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The view is set through activity(), not view(); build() fails its check if this was
         * never called.
         */
        public Builder activity(BookSearchContract.BookSearchView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public BookSearchComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new BookSearchComponent(this);
        }
    }
}
