/*
 * Unlike the factory-based components, inject here constructs the reader presenter directly and
 * sets each dependency through member injection. The reader and category adapters are created once
 * per call, and the very same instances go to both the presenter and the activity, so both sides
 * work on shared adapter state. The builder stores whatever it is given, with no null checks.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.mvp.contract.reader.BookView;
import com.prinelio.friendread.mvp.model.ReaderModel;
import com.prinelio.friendread.mvp.presenter.ReaderPresenter;
import com.prinelio.friendread.mvp.presenter.ReaderPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;

import java.util.ArrayList;

/**
 * Reader screen wiring: one model, presenter and pair of adapters (page source and catalog) per
 * activity, the adapters shared by the presenter and the activity.
 */
public final class ReaderComponent {
    private final AppComponent appComponent;
    /**
     * Passed straight to the presenter constructor.
     */
    private final BookView view;

    private ReaderComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All presenter members are set before the presenter is placed in the activity, which receives
     * it last.
     */
    public void inject(ReaderActivity activity) {
        ReaderPresenter presenter = new ReaderPresenter(new ReaderModel(appComponent.repositoryManager()), view);
        ReaderAdapter readerAdapter = new ReaderAdapter(new ArrayList<>());
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        // Without a stored reader ad config every chapter-ad setting is 0, which turns the check off.
        AdConfigBean.ReadAdConfig readAdConfig = LoginCacheUtil.getReadAdConfig();
        ReaderPresenterMembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        ReaderPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        ReaderPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        ReaderPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        ReaderPresenterMembersInjector.injectReaderAdapter(presenter, readerAdapter);
        ReaderPresenterMembersInjector.injectCategoryAdapter(presenter, categoryAdapter);
        // A null config is replaced by a default-constructed one, so the presenter always receives
        // a non-null ReadAdConfig.
        ReaderPresenterMembersInjector.injectReadAdConfig(presenter, readAdConfig != null ? readAdConfig : new AdConfigBean.ReadAdConfig());
        // These are the same adapter objects given to the presenter above, not copies.
        ReaderActivity_MembersInjector.injectReaderAdapter(activity, readerAdapter);
        ReaderActivity_MembersInjector.injectCategoryAdapter(activity, categoryAdapter);
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BookView view;

        /**
         * Private, yet ReaderComponent.builder() can still call it because it is the enclosing
         * class.
         */
        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Stored without a null check, so a missing app component shows up only when inject
            // dereferences it.
            this.appComponent = appComponent;
            return this;
        }

        public Builder view(BookView view) {
            this.view = view;
            return this;
        }

        /**
         * Nothing is validated, so a view left unset reaches the presenter constructor as null.
         */
        public ReaderComponent build() {
            return new ReaderComponent(this);
        }
    }
}
