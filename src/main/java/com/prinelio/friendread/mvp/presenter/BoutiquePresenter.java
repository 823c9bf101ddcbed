/*
 * Reports analytics events through ReportHelper and makes no model calls. It sends a homepage view
 * event tagged with a page description chosen by the caller, and a search-entrance event.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.mvp.contract.BoutiqueContract.BoutiqueModel;
import com.prinelio.friendread.mvp.contract.BoutiqueContract.BoutiqueView;
import com.prinelio.friendread.stats.ReportHelper;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class BoutiquePresenter extends BasePresenter<BoutiqueModel, BoutiqueView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager  appManager;


    public BoutiquePresenter(BoutiqueModel model, BoutiqueView rootView) {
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
     * 上报首页浏览事件
     */
    public void trackHomepageView(String typeDesc){
        // typeDesc is sent unchanged as the page value, so the caller decides which page the view
        // event is counted under.
        Map<String,String> map = new HashMap<>();
        map.put("page",typeDesc);
        ReportHelper.getInstance().trackEvent("homepage_view",map);
    }

    /**
     * 书城页搜索入口埋点
     */
    public void trackBoutiqueEntrance(){
        // Uses the same event name as the bookshelf's search entrance; only the page value tells
        // the two screens apart.
        Map<String,String> map = new HashMap<>();
        map.put("page","书城");
        ReportHelper.getInstance().trackEvent("search _entrance",map);

    }

}
