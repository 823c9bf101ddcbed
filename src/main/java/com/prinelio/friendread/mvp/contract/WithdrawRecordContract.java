package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.WithdrawRecordBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 提现记录: the withdraw orders, a page at a time. The view role is named
 * MyWalletWithdrawRecordModel, as its presenter and factory name it.
 */
public interface WithdrawRecordContract {

    interface MyWalletWithdrawRecordModel extends IView {
        void showRecords(List<WithdrawRecordBean> list);

        void showLoadError();
    }

    interface MyWalletWithdrawRecordContractModel extends IModel {
        Observable<List<WithdrawRecordBean>> getWithdrawRecordList(int pageSize, int type);
    }
}
