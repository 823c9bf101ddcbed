/*
 * Wires two screens, the book details and the chapter directory, from one builder that takes the
 * app component and a single BookInfoView. Each inject() call builds its own model and presenter
 * from the repository manager and the error handler. Because of this, the two activities never
 * share a presenter, even when the same component injects both. The directory activity also
 * receives a new chapter adapter, injected separately.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.bookinfo.BookInfoView;
import com.prinelio.friendread.mvp.model.BookInfoModel;
import com.prinelio.friendread.mvp.presenter.BookInfoPresenter;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BooksDirectoryActivity;
import com.prinelio.friendread.mvp.ui.activity.BooksDirectoryActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;

/**
 * Builds the book-info presenter of the details and the chapter directory from the app component
 * and the view; the directory also gets its chapter adapter.
 */
public final class ActivityComponentBuilder2 {
    private final AppComponent appComponent;
    private final BookInfoView view;

    private ActivityComponentBuilder2(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BookInfoActivity activity) {
        // The view captured by the builder goes to whichever activity is injected, so the view
        // passed to the builder is the one this presenter reports to.
        BaseActivity_MembersInjector.injectMPresenter(activity, new BookInfoPresenter(
                new BookInfoModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public void inject(BooksDirectoryActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new BookInfoPresenter(
                new BookInfoModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
        // Each call creates a fresh adapter. It is injected after the presenter, and nothing here
        // links the adapter to the presenter.
        BooksDirectoryActivity_MembersInjector.injectAdapter(activity, new CategoryAdapter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookInfoView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BookInfoView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The null checks are repeated because a builder field whose setter never ran stays null,
         * and that setter's own check never happened.
         */
        public ActivityComponentBuilder2 build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new ActivityComponentBuilder2(this);
        }
    }
}
