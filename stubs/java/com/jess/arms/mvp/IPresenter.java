/* Stand-in for the MVP framework's IPresenter. */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
