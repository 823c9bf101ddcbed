/*
 * Declares the trading-record roles: the model loads one page of rows by page and page size, and
 * the view shows the rows or reports a load error.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.TradingRecordBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 交易记录: the wallet's trading rows, a page at a time.
 */
public interface TradingRecordContract {

    interface TradingRecordView extends IView {
        void showRecords(List<TradingRecordBean> data);

        void showLoadError();
    }

    interface TradingRecordModel extends IModel {
        /**
         * Page comes before pageSize here, the reverse of the paged calls in the message and
         * reading-record contracts.
         */
        Observable<List<TradingRecordBean>> loadTradingRecords(int page, int pageSize);
    }
}
