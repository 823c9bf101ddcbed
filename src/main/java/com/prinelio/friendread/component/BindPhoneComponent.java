/*
 * Wires the phone binding screen. The Builder takes the app component and the view, and build()
 * checks that both were set. inject() constructs the model on the app's repository manager, builds
 * the presenter with that model, the view and the error handler, and places the presenter in the
 * activity.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.BindPhoneContract.BindPhoneView;
import com.prinelio.friendread.mvp.model.BindPhoneModel;
import com.prinelio.friendread.mvp.presenter.BindPhonePresenter;
import com.prinelio.friendread.mvp.ui.activity.BindPhoneActivity;

/**
 * Builds the bind phone screen's presenter from the app component and the view.
 */
public final class BindPhoneComponent {
    private final AppComponent appComponent;
    private final BindPhoneView view;

    private BindPhoneComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BindPhoneActivity activity) {
        // A new model and presenter are built on every inject() call, with the dependencies read
        // from the app component at that moment.
        BaseActivity_MembersInjector.injectMPresenter(activity, new BindPhonePresenter(
                new BindPhoneModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BindPhoneView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BindPhoneView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Checks again, since a setter left uncalled keeps its field null.
         */
        public BindPhoneComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new BindPhoneComponent(this);
        }
    }
}
