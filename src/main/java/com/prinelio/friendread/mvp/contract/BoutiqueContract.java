package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 书城: tabs of book lists; no data of its own.
 */
public interface BoutiqueContract {

    interface BoutiqueView extends IView {
    }

    interface BoutiqueModel extends IModel {
    }
}
