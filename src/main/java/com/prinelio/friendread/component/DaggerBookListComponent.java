/*
 * Sets the BookListActivity's presenter. The Builder gathers the AppComponent and the view,
 * build() verifies that both were given, and inject() calls the presenter constructor directly and
 * assigns the result through the base activity's members injector.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BookListContract;
import com.prinelio.friendread.mvp.model.BookListModel;
import com.prinelio.friendread.mvp.presenter.BookListPresenter;
import com.prinelio.friendread.mvp.ui.activity.BookListActivity;

/**
 * Builds the BookListActivity's presenter from the app component and the view.
 */
public final class DaggerBookListComponent {
    private final AppComponent appComponent;
    private final BookListContract.View view;

    private DaggerBookListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookListActivity activity) {
        // The model and the error handler are created eagerly, before the constructor runs, and
        // only model, view and error handler are passed. Each inject() call makes a new
        // BookListModel and presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, new BookListPresenter(
                new BookListModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookListContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected here, so a later build() can fail only when this setter
            // was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BookListContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerBookListComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new DaggerBookListComponent(this);
        }
    }
}
