package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 阅读时长换书券: the screen only plays its coin animation; presenter and model request nothing.
 */
public interface ReadTimeConvetTicketContract {

    interface ReadTimeConvetTicketView extends IView {
    }

    interface ReadTimeConvertTicketContractModel extends IModel {
    }
}
