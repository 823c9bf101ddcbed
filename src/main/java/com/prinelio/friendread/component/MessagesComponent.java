/*
 * Serves both the message-centre activity and the messages fragment from one component holding an
 * app component and a message view. Both inject methods go through presenter(), so each target
 * receives its own presenter while all of them report to the same view. The fragment also gets a
 * list adapter that starts with an empty list, and the activity gets no adapter here.
 */
package com.prinelio.friendread.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.mvp.contract.MyMessageContract;
import com.prinelio.friendread.mvp.model.MyMessageModel;
import com.prinelio.friendread.mvp.presenter.MyMessagePresenter;
import com.prinelio.friendread.mvp.presenter.MyMessagePresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.MyMessageActivity;
import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment_MembersInjector;

import java.util.ArrayList;

/**
 * Message centre component: builds a model and a presenter from the app component for the centre
 * and for each of its lists, and injects them (and a list's adapter).
 */
public final class MessagesComponent {
    private final AppComponent appComponent;
    private final MyMessageContract.MyMessageView view;

    private MessagesComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model supplier constructs a new MyMessageModel on each call rather than caching one, and
     * only the repository manager goes into it. The other five dependencies are method references,
     * resolved when the factory calls them.
     */
    private MyMessagePresenter presenter() {
        return MyMessagePresenterFactory.newInstance(() -> new MyMessageModel(appComponent.repositoryManager()),
                () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager);
    }

    public void inject(MyMessageActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    /**
     * The presenter goes in first and the adapter second. They are independent objects, and the
     * adapter is created over a new empty ArrayList, so it starts with no rows.
     */
    public void inject(MessagesFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
        MessagesFragment_MembersInjector.injectAdapter(fragment, new NoticeMessageAdapter(new ArrayList<>()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MyMessageContract.MyMessageView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(MyMessageContract.MyMessageView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws if either setter was never called, so presenter() can rely on both fields being
         * set.
         */
        public MessagesComponent build() {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(view);
            return new MessagesComponent(this);
        }
    }
}
