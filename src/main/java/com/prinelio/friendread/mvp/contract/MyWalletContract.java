/*
 * Declares the wallet roles: the model requests one page of the wallet by page and size, and the
 * view gets the whole WalletResponse through setWallet or a failure through onLoadFailed.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.response.WalletResponse;

import io.reactivex.Observable;

/**
 * 我的钱包: balance and trading rows.
 */
public interface MyWalletContract {

    interface MyWalletView extends IView {
        void setWallet(WalletResponse response);

        void onLoadFailed();
    }

    interface MyWalletContractModel extends IModel {
        Observable<WalletResponse> getWallet(int page, int pageSize);
    }
}
