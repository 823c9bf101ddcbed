package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.MineContract.MineContractModel;
import com.prinelio.friendread.mvp.contract.MineContract.MineView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2参数注入
 */
public final class MinePresenterFactory implements a.a.b_2 {
    /**
     * Providers are stored as given. A null provider throws a NullPointerException only when get()
     * first builds a presenter.
     */
    private final javax.a.a_2<MineContractModel> modelProvider;
    private final javax.a.a_2<MineView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<AppManager> appManagerProvider;

    /**
     * Each call returns a new MinePresenter. This factory keeps no reference to it.
     */
    @Override
    public MinePresenter get() {
        return createPresenter();
    }

    public MinePresenterFactory(javax.a.a_2<MineContractModel> modelProvider,
                                javax.a.a_2<MineView> viewProvider,
                                javax.a.a_2<RxErrorHandler> rxErrorHandlerProvider,
                                javax.a.a_2<Application> applicationProvider,
                                javax.a.a_2<ImageLoader> imageLoaderProvider,
                                javax.a.a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each of the six providers is fetched once per presenter built.
     */
    public MinePresenter createPresenter() {
        return newInstance(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Behaves exactly like the constructor. No provider is checked or copied.
     */
    public static MinePresenterFactory create(javax.a.a_2<MineContractModel> modelProvider,
                                               javax.a.a_2<MineView> viewProvider,
                                               javax.a.a_2<RxErrorHandler> rxErrorHandlerProvider,
                                               javax.a.a_2<Application> applicationProvider,
                                               javax.a.a_2<ImageLoader> imageLoaderProvider,
                                               javax.a.a_2<AppManager> appManagerProvider) {
        return new MinePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    public static MinePresenter newInstance(javax.a.a_2<MineContractModel> modelProvider,
                                             javax.a.a_2<MineView> viewProvider,
                                             javax.a.a_2<RxErrorHandler> rxErrorHandlerProvider,
                                             javax.a.a_2<Application> applicationProvider,
                                             javax.a.a_2<ImageLoader> imageLoaderProvider,
                                             javax.a.a_2<AppManager> appManagerProvider) {
        // The model is resolved before the view because of left-to-right argument evaluation.
        // Field injection happens after the constructor returns, so the constructor cannot rely on
        // those fields being set by this factory.
        MinePresenter instance = new MinePresenter(modelProvider.get(),
                viewProvider.get());
        // An exception from any get() below discards the partly injected presenter and reaches the
        // caller.
        MinePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MinePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MinePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
