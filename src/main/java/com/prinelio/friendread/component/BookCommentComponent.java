/*
 * Wires the book comment details screen. The Builder takes the app component and the view, and
 * build() checks that both are present. inject() then builds a model on the repository manager and
 * a presenter on that model, the view and the error handler, and gives the presenter to the
 * activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookCommentDetailsContract;
import com.prinelio.friendread.mvp.model.BookCommentDetailsModel;
import com.prinelio.friendread.mvp.presenter.BookCommentDetailsPresenter;
import com.prinelio.friendread.mvp.ui.activity.BookCommentDetailsActivity;

/**
 * Builds the BookCommentDetailsActivity's presenter from the app component and the view.
 */
public final class BookCommentComponent {
    private final AppComponent appComponent;
    private final BookCommentDetailsContract.BookCommentDetailsView view;

    private BookCommentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookCommentDetailsActivity activity) {
        // The dependencies are read from the app component when inject() runs, and every call
        // constructs a fresh model and presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, new BookCommentDetailsPresenter(
                new BookCommentDetailsModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookCommentDetailsContract.BookCommentDetailsView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the argument immediately, so a null view is caught where it is passed in.
         */
        public Builder view(BookCommentDetailsContract.BookCommentDetailsView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Repeats the checks because a builder field whose setter was skipped is still null.
         */
        public BookCommentComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new BookCommentComponent(this);
        }
    }
}
