/*
 * Supplies the bookshelf screen. It loads the shelf from the server and merges it with the books
 * stored through DBManger, deletes shelf entries on the server, and fetches ad data from UserApi.
 * The merge runs inside the Observable's map, so its database reads and writes happen on whatever
 * scheduler the caller subscribes on. The list handed back is read from the database after the
 * merge, not taken directly from the network answer.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.ad.ADRequestBean;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.DataResponse;
import com.prinelio.friendread.mvp.contract.BookrackContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

@FragmentScope
public class BookrackModel extends BaseModel implements BookrackContract.BookrackModel {
    Gson gson;
    Application application;

    public BookrackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The steps must stay in this order: the stored server books are read first, then deleted, and
     * only then is the merged server list saved, so the old pin and progress values are carried
     * over before the delete loses them.
     */
    @Override
    public Observable<List<CollBookBean>> getBookshelf() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .getFrameList()
                .map(new Function<BaseResponse<List<CollBookBean>>,
                        List<CollBookBean>>() {
                    @Override
                    public List<CollBookBean> apply(BaseResponse<List<CollBookBean>> listBaseResponse) throws Exception {
                        List<CollBookBean> netList = listBaseResponse.data;
                        List<CollBookBean> localList = DBManger.getInstance().getAllNetBook();
                        // The delete runs even when netList is null or empty; in that case nothing
                        // is saved back and the result is whatever getCollBooks still returns.
                        DBManger.getInstance().deleteAllNetBook();
                        if (netList != null && !netList.isEmpty()) {
                            // keep the local pin state and the furthest reading position
                            for (CollBookBean oldBook : localList) {
                                // Pairing relies on CollBookBean.equals through indexOf; a stored
                                // book with no match in netList is not written back.
                                int index = netList.indexOf(oldBook);
                                if (index >= 0) {
                                    CollBookBean newBook = netList.get(index);
                                    // The pin flag is taken from the stored copy whenever a match
                                    // is found.
                                    newBook.setIs_top(oldBook.getIs_top());
                                    // Reading position compares part_id first: a later chapter on
                                    // the device wins along with its page, so server 3/10 against
                                    // stored 5/2 gives 5/2.
                                    if (newBook.getPart_id() < oldBook.getPart_id()) {
                                        newBook.setPart_id(oldBook.getPart_id());
                                        newBook.setPart_page(oldBook.getPart_page());
                                    }
                                    // Within the same chapter the larger page wins, so server 5/2
                                    // against stored 5/7 gives 5/7.
                                    if (newBook.getPart_id() == oldBook.getPart_id() && newBook.getPart_page() < oldBook.getPart_page()) {
                                        newBook.setPart_page(oldBook.getPart_page());
                                    }
                                }
                            }
                            DBManger.getInstance().saveCollBooks(netList);
                        }
                        List<CollBookBean> result = DBManger.getInstance().getCollBooks();
                        // A null from the database becomes an empty list, because RxJava's map may
                        // not emit null.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        return result;
                    }
                });
    }

    /**
     * Deletes one shelf entry on the server by showId; the local database is not changed here.
     */
    @Override
    public Observable<BaseResponse> removeBook(String showId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .deleteFrame(showId);
    }


    /**
     * Returns the list held in the DataResponse wrapper through getData().
     */
    private static List extractBookList(BaseResponse<DataResponse<List<BookInfoBean>>> response) throws Exception {
        return response.data.getData();
    }

    /**
     * collectionBooks is passed to getAdsPlanYd unchanged, and the answer is reduced to its list
     * of books.
     */
    @Override
    public Observable<List<BookInfoBean>> getBannerAds(String collectionBooks) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getAdsPlanYd(collectionBooks)
                .map(BookrackModel::extractBookList);
    }

    private static AppAdResponse extractAd(BaseResponse<AppAdResponse> response) throws Exception {
        return response.data;
    }

    /**
     * Builds an ADRequestBean from adType and the constant 1, then unwraps the AppAdResponse from
     * data.
     */
    @Override
    public Observable<AppAdResponse> getFloatingAd(APPAdType adType) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getAdPlan(new ADRequestBean(adType, 1))
                .map(BookrackModel::extractAd);
    }
}
