/*
 * Gives the BookRecommendActivity its presenter. A Builder holds the AppComponent and the view
 * until build() confirms both are present, then inject() constructs the model and presenter
 * directly and sets the presenter on the activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookRecommendContract;
import com.prinelio.friendread.mvp.model.BookRecommendModel;
import com.prinelio.friendread.mvp.presenter.BookRecommendPresenter;
import com.prinelio.friendread.mvp.ui.activity.BookRecommendActivity;

/**
 * Builds the BookRecommendActivity's presenter from the app component and the view.
 */
public final class DaggerBookRecommendComponent {
    /**
     * Set once from the builder; build() guarantees neither is null.
     */
    private final AppComponent appComponent;
    private final BookRecommendContract.View view;

    private DaggerBookRecommendComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookRecommendActivity activity) {
        // The repository manager and error handler are read from the app component at call time,
        // so each inject() yields a new BookRecommendModel and presenter sharing the one view.
        BaseActivity_MembersInjector.injectMPresenter(activity, new BookRecommendPresenter(
                new BookRecommendModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookRecommendContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BookRecommendContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Calling build() before both setters throws here rather than creating a component with a
         * null field.
         */
        public DaggerBookRecommendComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerBookRecommendComponent(this);
        }
    }
}
