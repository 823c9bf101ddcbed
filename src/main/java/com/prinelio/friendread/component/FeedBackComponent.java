/*
 * Provides presenters for two activities from one component. The Builder takes the AppComponent
 * and a FeedBackView, and both inject overloads share presenter(), which wires a model factory and
 * the presenter from the app component's services. The feedback activity also receives an image
 * adapter that starts from an empty list, while the report activity receives only the presenter.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.FeedBackContract;
import com.prinelio.friendread.mvp.model.FeedBackModelFactory;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenter;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.FeedBackActivity;
import com.prinelio.friendread.mvp.ui.activity.FeedBackActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.activity.UserReportActivity;
import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;

import java.util.ArrayList;

/**
 * Feedback and report screens component: builds the model and the presenter from the app component
 * and injects the presenter (and the feedback screen's image adapter) into the activity.
 */
public final class FeedBackComponent {
    /**
     * Shared by both inject overloads; build() ensures neither is null.
     */
    private final AppComponent appComponent;
    private final FeedBackContract.FeedBackView view;

    private FeedBackComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call creates a new model factory and a new presenter, so the two activities never share
     * one. The model factory reads the repository manager, Gson and application through suppliers,
     * and modelFactory::get is passed on, so the model is made when the presenter factory calls
     * that supplier.
     */
    private FeedBackPresenter presenter() {
        FeedBackModelFactory modelFactory = FeedBackModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        return FeedBackPresenterFactory.provisionPresenter(modelFactory::get, () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager);
    }

    public void inject(FeedBackActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
        // The adapter is built around a new, empty ArrayList, so it begins with no items.
        FeedBackActivity_MembersInjector.injectImageAdapter(activity, new ImageAdapter(new ArrayList<>()));
    }

    public void inject(UserReportActivity activity) {
        // Only the presenter is injected here, with no image adapter. Its presenter receives the
        // same view stored in this component.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FeedBackContract.FeedBackView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(FeedBackContract.FeedBackView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both setters must have been called, or these checks fail.
         */
        public FeedBackComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new FeedBackComponent(this);
        }
    }
}
