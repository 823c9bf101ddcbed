package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 猜你喜欢 after a book: books like it, and the book on or off the shelf.
 */
public interface BookRecommendContract {

    interface View extends IView {
        void showBooks(List<BookInfoBean> books);

        void onLoadFail();

        /** Undoes the toggle the user flipped. */
        void toggleCollect();

        void showNotificationDialog();
    }

    interface Model extends IModel {
        Observable<List<BookInfoBean>> getRecommendBooks(String bookId);

        /** How many of the local shelf's books are this one (0 or 1). */
        int queryCollectCount(String bookId);

        Observable<BaseResponse> addToShelf(String bookId);

        Observable<BaseResponse> removeFromShelf(String bookId);
    }
}
