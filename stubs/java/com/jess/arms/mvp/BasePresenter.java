/* Stand-in for the MVP framework's BasePresenter: holds model and view, releases both on destroy. */
package com.jess.arms.mvp;

import com.jess.arms.integration.EventBusManager;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    @Override
    public void onStart() {
        // Needs @Subscribe methods to register; the framework registers whenever useEventBus()
        // returns true.
        EventBusManager.register(this, BasePresenter.class);
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
