/*
 * Drives the book search screen. It loads the screen's hints and recommended books, fetches
 * suggestion words as the user types, runs paged searches and requests the hot search config. It
 * also shows a search ad and files requests for books the user wants added. Each network call is
 * subscribed on the io scheduler, observed on the main thread and bound to the view's lifecycle.
 * Each result is cast from Object to its expected type before it reaches a view callback. The ad
 * manager is built once and then reused by later loadSearchAd calls.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdManager;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.bean.response.SearchRespose;
import com.prinelio.friendread.mvp.contract.BookSearchContract.BookSearchModel;
import com.prinelio.friendread.mvp.contract.BookSearchContract.BookSearchView;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookSearchPresenter extends BasePresenter<BookSearchModel, BookSearchView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager  appManager;
    /**
     * Created by the first loadSearchAd call that passes the ad check, and kept for later calls.
     */
    AdManager   adManager;


    public BookSearchPresenter(BookSearchModel model, BookSearchView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * 加载搜索页面
     */
    public void loadSearchPage() {
        // This hints request and the recommended-books request below start at the same time and
        // finish independently. Either can arrive first, and a failure in one does not stop the
        // other.
        mModel.getSearchResponse().subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onSearchResult((SearchRespose) data);
                  }

                  public void onSearchResult(SearchRespose data) {
                      mRootView.showSearchHints(data);
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      mRootView.stopSmartLikeRefresh();
                  }
              });

        mModel.getRecommendBooks().subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onHotBooks((List<BookInfoBean>) data);
                  }

                  public void onHotBooks(List<BookInfoBean> bookInfoBeans) {
                      mRootView.showSmartLikeBooks(bookInfoBeans);
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      mRootView.stopSmartLikeRefreshOnError();
                  }
              });
    }

    /**
     * 获取联想词
     */
    public synchronized void fetchSmartTips(String keyword, String tag_catalogue_id) {
        // An empty or null keyword clears the tips at once, by passing a null list and an empty
        // keyword, and makes no request. Each reply is handed to the view together with the
        // keyword it was fetched for, so the view can tell which input it answers.
        if (TextUtils.isEmpty(keyword)) {
            mRootView.showSmartTips(null, "");
            return;
        }
        mModel.getSmartTips(keyword, tag_catalogue_id).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onSmartTips((List<BookSearchSmartTipBean>) data);
                  }

                  public void onSmartTips(List<BookSearchSmartTipBean> data) {
                      mRootView.showSmartTips(data, keyword);
                  }

                  // This override does not call super, so the shared error handler shows nothing
                  // and the tips on screen stay as they were.
                  @Override
                  public void onError(Throwable t) {
                  }
              });
    }


    /**
     * 搜索
     */
    public void loadSearchBooks(String keyword, String tag_catalogue_id, int page, int per_page) {
        // page and per_page are passed through unchanged. The category id goes back to the view
        // together with the results, so the view knows which filter the results belong to.
        mModel.searchBooks(keyword, tag_catalogue_id, page, per_page)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onBooksLoaded((List<BookInfoBean>) data);
                  }

                  public void onBooksLoaded(List<BookInfoBean> data) {
                      mRootView.showSearchResults(data, tag_catalogue_id);
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      // After the shared error handling, the view is switched to its search error
                      // state.
                      mRootView.showSearchError();
                  }
              });
    }

    /**
     * 请求搜索配置
     */
    public void requestSearchConfig() {
        // Only success is handled: the response body is ignored and the view is asked to retry its
        // search. There is no onError override, so failures get only the shared handling.
        mModel.getHotSearch().subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onConfigLoaded((BaseResponse) data);
                  }

                  public void onConfigLoaded(BaseResponse data) {
                      mRootView.retrySearch();
                  }
              });
    }



    /**
     * 加载广告
     */
    public void loadSearchAd(Activity activity) {
        // Nothing is loaded, and no manager is built, while LoginCacheUtil reports that ads are
        // disabled.
        if (!LoginCacheUtil.isAdEnabled()) return;
        // The listener is stored inside the manager and lives as long as it does. Its callbacks
        // read mRootView when they fire and skip the view if it is null.
        if (adManager == null) {
            adManager = new AdManager(activity, APPAdType.SEARCH, new AdsPotListener() {
                @Override
                public void adError() {

                }

                @Override
                public void onAdLoad(View view) {
                    if (mRootView == null)  return;
                    mRootView.loadAdViewSuccess(view);
                }

                @Override
                public void onClose() {
                    if (mRootView == null)  return;
                    mRootView.clearAdView();
                }
            });
        }

        // The request is given the view itself and is made only while a view is attached. A later
        // call reuses the same manager and asks for an ad again.
        if (mRootView != null) {
            adManager.getAppAd(mRootView);
        }
    }


    /**
     * 提交书籍请求
     */
    public void submitBookRequest(String book_title, String author) {
        // The title and author go to the model's saveSearchHistory. On success, a confirmation
        // message is shown to the user.
        mModel.saveSearchHistory(book_title, author)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onSubmitSuccess((BaseResponse) data);
                  }

                  public void onSubmitSuccess(BaseResponse data) {
                      mRootView.showMessage("提交成功，书籍上架后会通知您！");
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      // After the shared handling, the add-book dialog is opened again with the
                      // same title and author, so the user can submit once more.
                      mRootView.showAddBookDialog(book_title,author);
                  }
              });
    }
}
