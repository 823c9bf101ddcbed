/*
 * Wires the Boutique fragment's presenter by hand. A Builder collects the app-wide AppComponent
 * and the fragment's view, build() returns the component, and inject() creates a presenter and
 * stores it in the fragment through the base fragment's members injector. Both builder setters
 * must run before build().
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BoutiqueContract;
import com.prinelio.friendread.mvp.model.BoutiqueModel;
import com.prinelio.friendread.mvp.presenter.BoutiquePresenterFactory;
import com.prinelio.friendread.mvp.ui.fragment.BoutiqueFragment;

/**
 * Builds the BoutiqueFragment's presenter from the app component and the view.
 */
public final class BoutiqueComponent {
    /**
     * Both fields are non-null after construction, because build() checks them before calling the
     * private constructor.
     */
    private final AppComponent appComponent;
    private final BoutiqueContract.BoutiqueView view;

    private BoutiqueComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BoutiqueFragment fragment) {
        // Each inject() call produces a new presenter. The model supplier makes a fresh
        // BoutiqueModel from the repository manager on every get(), while the view supplier always
        // returns the single view given to the builder.
        BaseFragment_MembersInjector.injectMPresenter(fragment, BoutiquePresenterFactory.newPresenter(
                () -> new BoutiqueModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BoutiqueContract.BoutiqueView view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects a null argument here, so the builder never stores null through
            // this setter.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BoutiqueContract.BoutiqueView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public BoutiqueComponent build() {
            // These checks only catch a setter that was never called, since an unset field still
            // holds null.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new BoutiqueComponent(this);
        }
    }
}
