/*
 * Declares the contract for a channel's recommendation stacks: the model loads the stacks from an
 * int cursor and exchanges one stack's books through a parameter map. The view can show all
 * stacks, show an error, or update a single stack.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookStackBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 书单列表: the recommendation stacks of one channel, and a stack's next page.
 */
public interface CommonBookListContract {

    interface CommonBookListView extends IView {
        void showBooks(List<BookStackBean> list);

        void showError();

        /**
         * Updates the single BookStackBean returned after an exchange, rather than reloading the
         * whole list.
         */
        void updateBook(BookStackBean stackBean);
    }

    interface CommonBookListModel extends IModel {
        Observable<List<BookStackBean>> getRecommendBooks(int cursor);

        Observable<BookExChangeResponse> exchangeBooks(Map<String, Object> params);
    }
}
