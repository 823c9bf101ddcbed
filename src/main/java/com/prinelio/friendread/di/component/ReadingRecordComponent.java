/*
 * Wires the reading history screen: the Builder takes the AppComponent and the view, build()
 * checks both, and inject() constructs the model and presenter, sets the presenter's error
 * handler, app manager, image loader and application, puts a new ReadRecordAdapter into the
 * activity, and stores the presenter last. The component holds only those two inputs, and inject
 * reads from them each time it runs.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.ReadingRecordContract;
import com.prinelio.friendread.mvp.model.ReadingRecordModel;
import com.prinelio.friendread.mvp.presenter.ReadingRecordPresenter;
import com.prinelio.friendread.mvp.presenter.ReadingRecordPresenterMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.ReadingRecordActivity;
import com.prinelio.friendread.mvp.ui.activity.ReadingRecordActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;

import java.util.ArrayList;

/**
 * Reading history component: builds the model and the presenter from the app component and
 * injects the presenter and the records adapter into the activity.
 */
public final class ReadingRecordComponent {
    /**
     * This supplies the repository manager for the model and the four shared presenter fields.
     */
    private final AppComponent appComponent;
    private final ReadingRecordContract.ReadingRecordView view;

    private ReadingRecordComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached here: each call yields a new model, presenter and adapter, so injecting
     * again replaces whatever the activity held before.
     */
    public void inject(ReadingRecordActivity activity) {
        ReadingRecordPresenter presenter = new ReadingRecordPresenter(new ReadingRecordModel(appComponent.repositoryManager()), view);
        // All four presenter setters run before the presenter reaches the activity, so the
        // activity never holds a half-filled presenter.
        ReadingRecordPresenterMembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        ReadingRecordPresenterMembersInjector.injectAppManager(presenter, appComponent.appManager());
        ReadingRecordPresenterMembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
        ReadingRecordPresenterMembersInjector.injectApplication(presenter, appComponent.application());
        // The adapter is built on a new empty ArrayList, so it reports zero items rather than
        // failing on a null list.
        ReadingRecordActivity_MembersInjector.injectAdapter(activity, new ReadRecordAdapter(new ArrayList<>()));
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ReadingRecordContract.ReadingRecordView view;

        /**
         * A null AppComponent is rejected right at this call, because checkNotNull returns only a
         * non-null argument.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ReadingRecordContract.ReadingRecordView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The checks run again to catch a setter that was skipped, since a skipped setter leaves
         * its field null without complaint.
         */
        public ReadingRecordComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new ReadingRecordComponent(this);
        }
    }
}
