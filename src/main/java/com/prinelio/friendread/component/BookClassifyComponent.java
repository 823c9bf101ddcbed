/*
 * Wires the book classification screen by hand. The Builder holds the app component and the view,
 * and build() checks that both were supplied. inject() creates the model over the repository
 * manager and the presenter over that model, the view and the error handler, then stores the
 * presenter in the activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookClassifyContract;
import com.prinelio.friendread.mvp.model.BookClassifyModel;
import com.prinelio.friendread.mvp.presenter.BookClassifyPresenter;
import com.prinelio.friendread.mvp.ui.activity.BookClassifyActivity;

/**
 * Builds the BookClassifyActivity's presenter from the app component and the view.
 */
public final class BookClassifyComponent {
    private final AppComponent appComponent;
    private final BookClassifyContract.BookClassifyView view;

    private BookClassifyComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookClassifyActivity activity) {
        // Nothing is cached between calls, so injecting twice yields two independent presenters,
        // each with its own model.
        BaseActivity_MembersInjector.injectMPresenter(activity, new BookClassifyPresenter(
                new BookClassifyModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookClassifyContract.BookClassifyView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the view as soon as it is set, so a null is caught at this call rather than only
         * in build().
         */
        public Builder view(BookClassifyContract.BookClassifyView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both fields are checked here too, because a setter that was never called would leave its
         * field null.
         */
        public BookClassifyComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new BookClassifyComponent(this);
        }
    }
}
