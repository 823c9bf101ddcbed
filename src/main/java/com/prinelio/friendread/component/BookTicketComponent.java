/*
 * Wires the book ticket screen. The Builder takes the app component and the view, and build()
 * checks both. inject() obtains the presenter from a factory fed with suppliers, places it in the
 * activity, and then injects a new coupon adapter. The model is created inside a supplier lambda,
 * so it is built only when the factory calls that supplier.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.MyBookTicketContract;
import com.prinelio.friendread.mvp.model.MyBookTicketModel;
import com.prinelio.friendread.mvp.presenter.MyBookTicketPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.MyBookTicketActivity;
import com.prinelio.friendread.mvp.ui.activity.MyBookTicketActivity_MembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;

import java.util.ArrayList;

/**
 * Builds the book ticket screen's presenter and adapter from the app component and the view.
 */
public final class BookTicketComponent {
    private final AppComponent appComponent;
    private final MyBookTicketContract.MyBookTicketView view;

    private BookTicketComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MyBookTicketActivity activity) {
        // Each call of the model supplier constructs a new model over the repository manager; the
        // view lambda always returns the single view held by this component.
        BaseActivity_MembersInjector.injectMPresenter(activity, MyBookTicketPresenterFactory.newInstance(
                () -> new MyBookTicketModel(appComponent.repositoryManager()), () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
        // The adapter starts over its own empty list, and a new list and adapter are made on every
        // inject() call, after the presenter is in place.
        MyBookTicketActivity_MembersInjector.injectAdapter(activity, new BookTicketAdapter(new ArrayList<>()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MyBookTicketContract.MyBookTicketView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(MyBookTicketContract.MyBookTicketView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A setter left uncalled keeps its field null, so both fields are checked again before
         * constructing.
         */
        public BookTicketComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new BookTicketComponent(this);
        }
    }
}
