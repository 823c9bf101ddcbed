/*
 * Backs the "you may also like" screen's model. Remote calls go through a BookApi Retrofit service
 * fetched from the repository manager, and the shelf check reads the local database through
 * DBManger. Removing a book chains the local delete onto the server reply, so the two stores
 * change together only when the server answers.
 */
package com.prinelio.friendread.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.contract.BookRecommendContract;
import com.prinelio.friendread.utils.DeviceUtils2;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class BookRecommendModel extends BaseModel implements BookRecommendContract.Model {

    public BookRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Asked for on each call instead of being held in a field, so every request goes through the
     * repository manager.
     */
    private BookApi api() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class);
    }

    @Override
    public Observable<List<BookInfoBean>> getRecommendBooks(String bookId) {
        // Unwraps the response envelope to the inner list. A null data or list makes the map step
        // fail, and the Observable then ends with an error instead of emitting.
        return api().getBookEndMatch(bookId).map(response -> response.data.list);
    }

    @Override
    public int queryCollectCount(String bookId) {
        // A presence flag rather than a real count: 0 when no local record exists for the id,
        // otherwise 1.
        return DBManger.getInstance().loadCollBookBean(bookId) == null ? 0 : 1;
    }

    /** Shelved at its first chapter's first page. */
    @Override
    public Observable<BaseResponse> addToShelf(String bookId) {
        return api().addFrame(bookId, DeviceUtils2.getDeviceId(), "1", "0");
    }

    /** Off the server's shelf, then off the local one. */
    @Override
    public Observable<BaseResponse> removeFromShelf(String bookId) {
        // doOnNext runs only after the server emits a response. On an error the local record stays
        // in place.
        return api().deleteFrame(bookId).doOnNext(response -> DBManger.getInstance().deleteCollBook(bookId));
    }
}
