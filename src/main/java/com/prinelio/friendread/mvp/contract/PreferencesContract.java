package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * Reading-preference screen shown on first run.
 */
public interface PreferencesContract {

    interface PreferencesView extends IView {
        /** The choice was sent (or failed): go on to the main screen. */
        void onPreferenceChanged();
    }

    interface PreferencesContractModel extends IModel {
        Observable<BaseResponse> savePreference(int position);
    }
}
