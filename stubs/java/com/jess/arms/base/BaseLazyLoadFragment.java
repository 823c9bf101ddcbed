/* Stand-in for the MVP framework's BaseLazyLoadFragment: calls lazyLoadData once per bound view, the first time
   the fragment is shown to the user. */
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean mViewReady;
    private boolean mDataLoaded;

    public abstract void lazyLoadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        mDataLoaded = false;
        super.onDestroyView();
    }

    private void tryLoad() {
        if (!mDataLoaded && mViewReady && isResumed() && getUserVisibleHint() && !isHidden()) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }
}
