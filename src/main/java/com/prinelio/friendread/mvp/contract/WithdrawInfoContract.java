package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 提现详情: shows one withdraw order passed by the record list; nothing is requested. The view
 * role is named MyWalletWithdrawInfoModel, as its presenter factory names it.
 */
public interface WithdrawInfoContract {

    interface MyWalletWithdrawInfoModel extends IView {
    }

    interface MyWalletWithdrawInfoContractModel extends IModel {
    }
}
