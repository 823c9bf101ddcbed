/*
 * Loads recommendation book lists for one type and pages through a single list. loadBookList
 * fetches the stacks, numbers each one by its index and picks a display style for banner stacks
 * before handing them to the view. loadNextPage builds a page request from a stack's current
 * state. fetchBookStackPage then replaces that stack's books and page index with the reply and
 * asks the view to update just that stack.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.contract.CommonBookListContract.CommonBookListModel;
import com.prinelio.friendread.mvp.contract.CommonBookListContract.CommonBookListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class CommonBookListPresenter extends BasePresenter<CommonBookListModel, CommonBookListView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager  appManager;


    public CommonBookListPresenter(CommonBookListModel model, CommonBookListView rootView) {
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
     * 根据类型位置加载书单
     */
    public void loadBookList(int type){
        // type is used twice: as the request parameter here, and later in bindBookStacks to choose
        // the banner style.
        mModel.getRecommendBooks(type).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onStacksLoaded((List<BookStackBean>) data);
                  }

                  public void onStacksLoaded(List<BookStackBean> stacks) {
                      // 设置位置和样式后显示
                      bindBookStacks(stacks,type);
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      mRootView.showError();
                  }
              });
    }

    /**
     * 加载下一页
     */
    public void loadNextPage(BookStackBean stack) {
        // A null stack makes no request.
        if (stack == null) return;
        Map<String,Object> map = new HashMap<>();
        map.put("recommend_id",stack.getRecommend_id());
        // Any index below 2 requests page 2; otherwise the next page is requested. For example, 0
        // or 1 gives 2, 2 gives 3, and 5 gives 6. The page size comes from the stack's recommend
        // number.
        map.put("pageIndex",stack.getPageIndex() >= 2 ? stack.getPageIndex() + 1 : 2);
        map.put("pageSize",stack.getRecommend_number());
        fetchBookStackPage(map, stack);
    }

    /**
     * 获取书单分页
     */
    private void fetchBookStackPage(Map<String,Object> map, BookStackBean stack) {
        // The stack is changed in place, so the view's existing reference sees the new books. On
        // failure only the shared handler runs, and the stack keeps its old books and page index.
        mModel.exchangeBooks(map).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onPageLoaded((BookExChangeResponse) data);
                  }

                  public void onPageLoaded(BookExChangeResponse data) {
                      stack.setBookInfoBeans(data.getBookInfo());
                      // The stored index comes from the reply rather than the request, so the next
                      // loadNextPage starts from the page the server returned.
                      stack.setPageIndex(data.getPageIndex());
                      mRootView.updateBook(stack);
                  }
              });
    }

    /**
     * 进行类型判断
     */
    private void bindBookStacks(List<BookStackBean> stacks,int type) {

        // Each stack's position is its list index, starting at 0. Only stacks whose banner flag
        // equals IS_BANNER get a new style: 8 when type is 3, otherwise 7. Other stacks keep the
        // style from the server. For example, with type 3, a banner stack at index 1 gets position
        // 1 and style 8.
        for (int i = 0; i < stacks.size(); i++) {
            BookStackBean ele = stacks.get(i);

            ele.setPositon(i);

            // 是否需要banner, 则style特殊化
            if (TextUtils.equals(ele.getRecommend_need_banner(),BookStackBean.IS_BANNER)) {
                if (type == 3) {
                    ele.setRecommend_style(8);
                }else {
                    ele.setRecommend_style(7);
                }
            }
        }
        mRootView.showBooks(stacks);
    }
}
