/*
 * Loads and edits the user's bookshelf. loadBookshelf fetches the shelf books from the server and,
 * if that fails, falls back to the books saved in the local database. When ads are enabled, it
 * also starts the banner and floating ad requests. Shelf changes keep the local database in step:
 * a removal deletes the stored record, and a pin saves a new top timestamp. The floating ad is
 * kept in a memory cache, so a later failed load can still show the last one.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.ad.cahce.AdMemCache;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.contract.BookrackContract.BookrackModel;
import com.prinelio.friendread.mvp.contract.BookrackContract.BookrackView;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class BookrackPresenter extends BasePresenter<BookrackModel, BookrackView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager  appManager;


    public BookrackPresenter(BookrackModel model, BookrackView rootView) {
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
     * 加载书架
     */
    public void loadBookshelf() {
        // The shelf request and the ad requests below start without waiting for each other.
        // Banners or the floating ad may therefore appear before the shelf does.
        mModel.getBookshelf().subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onBookshelfLoaded((List<CollBookBean>) data);
                  }

                  public void onBookshelfLoaded(List<CollBookBean> data) {
                      mRootView.showBookshelf(data);
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      // 拿本地书籍
                      List<CollBookBean> collBooks = DBManger.getInstance().getCollBooks();
                      // Local books are shown only when the stored list is non-null and not empty;
                      // otherwise the view shows its empty state.
                      if (collBooks != null && !collBooks.isEmpty()) {
                          mRootView.showBookshelf(collBooks);
                      }else {
                          mRootView.showEmptyState();
                      }
                  }
              });

        // The ad requests depend only on the ad flag, not on whether the shelf load succeeds.
        if(LoginCacheUtil.isAdEnabled()){
            // 加载Banner广告位
            loadBannerAds();
            loadFloatingAd();
        }
    }

    /**
     * 加载Banner广告位
     */
    private void loadBannerAds() {
        // The banner slot is requested by the string form of the BANNER type, and the reply is
        // treated as a list of book items.
        mModel.getBannerAds(APPAdType.BANNER.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        onBannersLoaded((List<BookInfoBean>) data);
                    }

                    public void onBannersLoaded(List<BookInfoBean> banners) {
                        mRootView.showBanners(banners);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure only prints the stack trace. Because super.onError is not
                        // called, the shared handler is skipped and the banner area stays as it
                        // was.
                        t.printStackTrace();
                    }
                });
    }



    /**
     * Requests the floating ad and shows the first entry of the reply; any later entries are
     * ignored.
     */
    private void loadFloatingAd() {
        mModel.getFloatingAd(APPAdType.FLOATING).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        onFloatingAdLoaded((AppAdResponse) data);
                    }

                    public void onFloatingAdLoaded(AppAdResponse response) {
                        List<AppAdBean> data = response.getData();
                        // A null or empty list leaves both the ad area and the cache unchanged.
                        if (data != null && data.size() > 0) {
                            // The first ad is tagged with the FLOATING type string as its
                            // position. It is then shown and stored in the cache under that same
                            // key, which onError reads back.
                            AppAdBean bean = data.get(0);
                            bean.setPosition(APPAdType.FLOATING.toString());
                            // 拿到广告位去显示
                            showFloatingAd(bean);
                            //放入内存缓存
                            AdMemCache.getInstance().put(APPAdType.FLOATING.toString(),data.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 加载错误时从缓存里面拿出来显示
                        AppAdBean bean = AdMemCache.getInstance().get(APPAdType.FLOATING.toString());
                        // If no earlier load has succeeded, the cache holds nothing and no ad is
                        // shown.
                        if(bean != null){
                            showFloatingAd(bean);
                        }
                    }
                });
    }


    private void showFloatingAd(AppAdBean bean){
        mRootView.showFloatingAd(bean);
    }


    /**
     * 删除书籍
     */
    public void removeCollBook(CollBookBean collbook) {
        // The local record is deleted together with the removal from the view.
        // Books of type "0" are removed from the view with no server call. Other types leave the
        // view only after the server succeeds, and a failure uses the default error handling while
        // the local record is kept.
        if (TextUtils.equals("0",collbook.getType())) {
            DBManger.getInstance().deleteCollBook(collbook.getBook_id());
            mRootView.removeCollBook(collbook);
            return;
        }
        mModel.removeBook(collbook.getBook_id()).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onRemoveSuccess((BaseResponse) data);
                  }

                  public void onRemoveSuccess(BaseResponse data) {
                      // The local delete matters because loadBookshelf falls back to the stored
                      // books when the server fails. Without it, the removed book could come back
                      // after a failed reload.
                      DBManger.getInstance().deleteCollBook(collbook.getBook_id());
                      mRootView.removeCollBook(collbook);
                  }
              });
    }

    /**
     * 置顶
     */
    public void pinCollBook(CollBookBean collbook) {
        // 存最新的时间戳
        collbook.setIs_top(System.currentTimeMillis() + "");
        // Only the local record is saved here; there is no server call and no view update. A book
        // pinned later gets a larger millisecond value than a book pinned earlier.
        DBManger.getInstance().saveCollBook(collbook);
    }

    /**
     * 搜索入口埋点
     */
    public void trackSearchEntrance(){
        // The page value names the shelf screen. The boutique screen sends the same event name
        // with its own page value.
        Map<String,String> map = new HashMap<>();
        map.put("page","书架");
        ReportHelper.getInstance().trackEvent("search _entrance",map);
    }
}
