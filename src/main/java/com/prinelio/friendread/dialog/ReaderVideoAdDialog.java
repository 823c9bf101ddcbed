/*
 * A non-cancellable, full-screen gate shown in the reader, which keeps a chapter locked while an
 * ad plays and a countdown runs. onCreate binds the views, styles them with the reader's colours
 * and asks the server which ad network to use. Results arrive through the two onAdLoad overloads.
 * show() starts a one-second interval that counts displayTime down; at zero the read button
 * unlocks and the chapter is recorded as having shown its ad. finishShow() stops the interval from
 * onStop, from the back key or at zero, and back also finishes the current activity.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.ad.ADRequestBean;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.ad.NativeAdsPotListener;
import com.prinelio.friendread.ad.NativeVideoAdManager;
import com.prinelio.friendread.ad.admob.AdMobManager;
import com.prinelio.friendread.ad.gdtad.GDTAdManager;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTVideoHolder;
import com.prinelio.friendread.utils.ReadSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 阅读器-强制视频广告弹出
 *
 */
public class ReaderVideoAdDialog extends QMUIDialog implements AdsPotListener,
        NativeAdsPotListener {

    private       String     bookId;
    private       String     partId, partTitle;
    /**
     * The running countdown subscription, or null when none is active.
     */
    private       Disposable disposable;
    /**
     * Seconds left before the chapter unlocks; it drops by one on each tick and is never reset.
     */
    private       long       displayTime;

    @BindView(R.id.layout_ad)
    FrameLayout         layoutAd;
    @BindView(R.id.btn_read)
    QMUIRoundButton     btnRead;
    @BindView(R.id.tv_vip_channel)
    TextView            tvVipChannel;
    @BindView(R.id.layout_content)
    ConstraintLayout    layoutContent;
    @BindView(R.id.tv_title)
    TextView            tvTitle;

    public ReaderVideoAdDialog(Context context, @NonNull  String partId,
                               @NonNull  String partTitle,
                               long displayTime,  @NonNull  String bookId) {
        super(context);
        this.bookId = bookId;
        this.partId = partId;
        this.partTitle = partTitle;
        this.displayTime = displayTime;
        setContentView(R.layout.dialog_reader_video_ad);
        // -1 is MATCH_PARENT, so the gate covers the whole screen.
        getWindow().setLayout(-1, -1);
        // The owner activity is later passed to the AdMob and GDT ad managers.
        setOwnerActivity((Activity) context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this call, and initView, run next, both styles them and starts
        // the ad request.
        ButterKnife.bind(this);
        initView();
        // Blocks back presses and outside touches through the default cancel path; back is handled
        // by the onBackPressed override instead.
        this.setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // interval emits its first tick one second after show(). For example, with displayTime 3,
        // the ticks show 2, then 1, then unlock at 0.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(i -> {
                    refreshButtonStatus();
                    return i;
                }).subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ticking once the dialog stops; displayTime keeps its value, so a later show()
        // resumes from it.
        finishShow();
    }


    private void refreshButtonStatus() {

        displayTime--;
        // Using <= instead of == also unlocks at once when a later tick or a zero start value
        // pushes the count to zero or below.
        if (displayTime <= 0) {
            //倒计时结束
            finishShow();
            btnRead.setBackgroundColor(Color.parseColor("#00D9CD"));
            btnRead.setText("解锁本章");
            btnRead.setClickable(true);

            //记录本章广告已展示完毕
            DBManger.getInstance().saveReadChapterAdRecord(bookId, partId);
        } else {
            // The button stays non-clickable while seconds remain, and the label shows the count
            // left.
            btnRead.setClickable(false);
            btnRead.setText(String.format("看视频，免费解锁本章（%s）", displayTime + ""));
        }
    }

    private void finishShow() {
        // The null check and reset let this run repeatedly from onStop, back and the end of the
        // countdown.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void initView() {
        // Page background and text colour come from the reader settings, so the gate matches the
        // page being read.
        layoutContent.setBackgroundColor(ReadSettings.getInstance().getPageBackground());
        tvTitle.setTextColor(ReadSettings.getInstance().getTextColor());
        tvTitle.setText(partTitle);

        loadAd();
    }

    private void loadAd() {
        AppComponent appComponent = ((TsApplication) TsApplication.getsInstance()).getAppComponent();

        // The plan request is made off the main thread, and any error, including the 2-second
        // timeout, falls back to the Pangolin path in onError.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getAdPlan(new ADRequestBean(APPAdType.PAGE_VIDEO, 1))
                .subscribeOn(Schedulers.io())
                .timeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppAdResponse>>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<AppAdResponse> appAdResponseBaseResponse) {
                        loadNativeVideoAd(appAdResponseBaseResponse.data.getPlan());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadNativeVideoAd("Pangolin");
                    }

                });
    }

    private void loadNativeVideoAd(String plan) {
        // Java's switch on a null String throws NullPointerException, so null is mapped to "" and
        // falls through to the GDT default, as does any unknown plan.
        switch (plan == null ? "" : plan) {
            case "Pangolin":
                // This path delivers its ads as a list through onAdLoad(List); the AdMob and GDT
                // managers below get this dialog as listener for their results.
                NativeVideoAdManager.loadVideoAd(1, this);
                break;
            case "admobile":
                new AdMobManager(getOwnerActivity(), this, APPAdType.PAGE_VIDEO).getAdView();
                break;
            default:
                new GDTAdManager(getOwnerActivity(), APPAdType.PAGE_VIDEO, this).getAdView();
                break;
        }
    }

    @Override
    public void onAdLoad(View view) {
        // A finished ad view from the AdMob or GDT managers is placed straight into the ad frame.
        layoutAd.addView(view);
    }

    @Override
    public void adError() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onAdLoad(List<MultiItemEntity> nativeVideoADS) {
        // Only the first item is shown and reported; a null or empty list leaves the frame empty
        // and reports nothing.
        if (nativeVideoADS != null && nativeVideoADS.size() > 0) {
            // With a non-null root, inflate attaches the layout to layoutAd and returns layoutAd
            // itself, so the holder finds its views inside the ad frame.
            View itemView = LayoutInflater.from(getContext()).inflate(AdTypeTTVideoHolder.getLayoutId(), layoutAd);
            new AdTypeTTVideoHolder(itemView).setData(nativeVideoADS.get(0), 0);
            // 上报穿山甲广告展示
            ReportHelper.getInstance()
                    .reportInvite(null,"Pangolin+ad","1",APPAdType.PAGE_VIDEO.toString(),"Pangolin");
        }
    }

    @OnClick({R.id.btn_read, R.id.tv_vip_channel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_read:
                // Just closes the gate; the countdown has already written the chapter record by
                // the time the button is clickable.
                this.dismiss();
                break;
            case R.id.tv_vip_channel:
                // Opens the VIP screen while leaving the gate open.
                ARouter.getInstance().build("/tingshuo/activity/user_vip").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown first, so no tick runs after the gate is gone.
        finishShow();
        this.dismiss();
        //关闭当前页面
        Objects.requireNonNull(AppManager.getAppManager().getCurrentActivity()).finish();
    }
}
