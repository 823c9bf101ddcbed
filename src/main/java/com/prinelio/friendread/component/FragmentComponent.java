/*
 * Mine page component. It builds the model and the presenter from the app component and injects
 * the presenter into the fragment. The Builder must receive the AppComponent and the MineView
 * before build(); inject() then makes a new model factory and presenter on each call.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.MineContract;
import com.prinelio.friendread.mvp.model.MineModelFactory;
import com.prinelio.friendread.mvp.presenter.MinePresenterFactory;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;

/**
 * "Mine" page component: builds the model and the presenter from the app component and injects
 * the presenter into the fragment.
 */
public final class FragmentComponent {
    /**
     * Final and checked non-null in build(), so inject() can use them without further checks.
     */
    private final AppComponent appComponent;
    private final MineContract.MineView view;

    private FragmentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MineFragment fragment) {
        // The model factory receives suppliers for the repository manager, Gson and application
        // rather than their values, so those services are read only when the factory calls them.
        MineModelFactory modelFactory = MineModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        // modelFactory::get is handed over as a supplier, so the model is created when the
        // presenter factory calls it.
        BaseFragment_MembersInjector.injectMPresenter(fragment, MinePresenterFactory.newInstance(
                modelFactory::get, () -> view, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MineContract.MineView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(MineContract.MineView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A null field here means its setter was skipped.
         */
        public FragmentComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new FragmentComponent(this);
        }
    }
}
