/*
 * Supplies the BookScoreActivity's presenter. A Builder gathers the AppComponent and the view,
 * build() refuses to proceed while either is missing, and inject() lets the presenter factory
 * assemble the presenter from suppliers before setting it on the activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookScoreContract;
import com.prinelio.friendread.mvp.model.BookScoreModel;
import com.prinelio.friendread.mvp.presenter.BookScorePresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookScoreActivity;

/**
 * Builds the BookScoreActivity's presenter from the app component and the view.
 */
public final class DaggerBookScoreComponent {
    /**
     * Both are set from the builder and never change afterwards.
     */
    private final AppComponent appComponent;
    private final BookScoreContract.View view;

    private DaggerBookScoreComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookScoreActivity activity) {
        // Every get() on the first supplier creates a new BookScoreModel from the repository
        // manager. The view supplier returns the same view each time.
        BaseActivity_MembersInjector.injectMPresenter(activity, BookScorePresenterFactory.newPresenter(
                () -> new BookScoreModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookScoreContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BookScoreContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A setter that was never called leaves its field null, which these checks reject.
         */
        public DaggerBookScoreComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerBookScoreComponent(this);
        }
    }
}
