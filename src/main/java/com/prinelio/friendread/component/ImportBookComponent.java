/*
 * Hands the ImportBookActivity its presenter. The Builder gathers the AppComponent and the view,
 * build() verifies both, and inject() creates a model factory from app component suppliers, then a
 * presenter from that factory and the remaining services. The presenter is then set through the
 * base activity's injector.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.ImportBookContract;
import com.prinelio.friendread.mvp.model.ImportBookModelFactory;
import com.prinelio.friendread.mvp.presenter.ImportBookPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ImportBookActivity;

/**
 * Builds the ImportBookActivity's presenter from the app component and the view.
 */
public final class ImportBookComponent {
    /**
     * Both are set once from the builder and checked non-null in build().
     */
    private final AppComponent appComponent;
    private final ImportBookContract.ImportBookView view;

    private ImportBookComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ImportBookActivity activity) {
        // A new model factory is made on each inject(). It is given suppliers rather than values,
        // so the repository manager, Gson and application are read when it calls them.
        ImportBookModelFactory modelFactory = ImportBookModelFactory.create(appComponent::repositoryManager,
                appComponent::gson, appComponent::application);
        // modelFactory::get passes the factory as a supplier, so the model is built when the
        // presenter factory calls it.
        BaseActivity_MembersInjector.injectMPresenter(activity, ImportBookPresenterFactory.provisionPresenter(
                modelFactory::get, () -> view, appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ImportBookContract.ImportBookView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ImportBookContract.ImportBookView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * These checks stop a component from being built with a null field.
         */
        public ImportBookComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new ImportBookComponent(this);
        }
    }
}
