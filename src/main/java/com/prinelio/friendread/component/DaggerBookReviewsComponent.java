/*
 * Builds and assigns the BookReviewsActivity's presenter. The Builder takes the AppComponent and
 * the view, build() checks both, and inject() passes suppliers for the model, view and app-wide
 * services to the presenter factory before handing the presenter to the base activity's injector.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookReviewsContract;
import com.prinelio.friendread.mvp.model.BookReviewsModel;
import com.prinelio.friendread.mvp.presenter.BookReviewsPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookReviewsActivity;

/**
 * Builds the BookReviewsActivity's presenter from the app component and the view.
 */
public final class DaggerBookReviewsComponent {
    /**
     * Non-null after construction, since build() checks both before the constructor runs.
     */
    private final AppComponent appComponent;
    private final BookReviewsContract.View view;

    private DaggerBookReviewsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookReviewsActivity activity) {
        // The model supplier creates a new BookReviewsModel each time it is called. The other
        // suppliers are method references bound to this component's appComponent, so they read the
        // services only when called.
        BaseActivity_MembersInjector.injectMPresenter(activity, BookReviewsPresenterFactory.newPresenter(
                () -> new BookReviewsModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookReviewsContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BookReviewsContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Fails on any setter that was skipped.
         */
        public DaggerBookReviewsComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerBookReviewsComponent(this);
        }
    }
}
