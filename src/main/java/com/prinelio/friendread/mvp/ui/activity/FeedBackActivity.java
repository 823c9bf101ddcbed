/*
 * Feedback form: the user types text, edits a phone number prefilled from the login cache,
 * attaches up to three images, and submits everything through the injected presenter. The image
 * grid's adapter data mirrors selectedMedia, with one trailing null entry acting as the add button
 * while fewer than three images are picked. The add, pick and remove methods all keep that layout,
 * since click handling compares positions against selectedMedia's size. Picking runs through
 * PictureSelector with request code 100, and results come back through onActivityResult. The
 * presenter reports through showLoading, hideLoading, showMessage and onSubmitSuccess, which
 * closes the screen.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.FeedBackComponent;
import com.prinelio.friendread.mvp.contract.FeedBackContract;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 反馈页面
 */
@Route(path = "/tingshuo/activity/user_feedback")
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.FeedBackView {

    /**
     * Grid column count and cap on attached images. The picker's limit is whatever remains under
     * it.
     */
    private static final int MAX_IMAGE_NUMBER = 3;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input_content)
    AppCompatEditText etInputContent;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @Inject
    ImageAdapter imageAdapter;
    @BindView(R.id.tv_size)
    AppCompatTextView tvSize;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.btn_commit)
    QMUIRoundButton btnCommit;

    private QMUITipDialog loadingDialog;
    /**
     * Images chosen so far, in the same order as the adapter's non-null items.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>(MAX_IMAGE_NUMBER);

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FeedBackComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbarTitle.setText("建议反馈");
        // The counter starts at zero against a 200-character guide, and the text watcher updates
        // it.
        tvSize.setText("0/200");
        etPhoneNumber.setText(LoginCacheUtil.getMobile());

        // 初始化图片列表
        initImageList();

    }

    private void initImageList() {

        rvImages.setLayoutManager(new GridLayoutManager(this, MAX_IMAGE_NUMBER));
        rvImages.addItemDecoration(new ColorDividerDecoration(2, "#FFFFFF", 20, 0, 0));
        imageAdapter.bindToRecyclerView(rvImages);

        // 添加上传图片的入口
        imageAdapter.getData().add(null);
        // The null entry added just above is the add-image slot. Item clicks open the picker only
        // for that slot, and child clicks remove a picked image.
        imageAdapter.setOnItemClickListener(this::onAddImageClick);
        imageAdapter.setOnItemChildClickListener(this::onRemoveImageClick);

        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Going over 200 does not block input; the count is only shown in red. For
                // example, 205 characters shows a red 205 followed by /200.
                if (s.length() > 200) {
                    tvSize.setText(Html.fromHtml(String.format("<font color='red'>%d</font> /200", s.length())));
                } else {
                    tvSize.setText(String.format("%d /200", s.length()));
                }
            }
        });
    }

    /**
     * 图片列表添加节点监听
     */
    private void onAddImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past the picked count can only be the trailing null slot.
        if (position >= selectedMedia.size()) {// 点击添加图片入口
            openImagePicker();
        }
    }

    /**
     * 移除选中的图片
     */
    private void onRemoveImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on the add slot are ignored. The image is removed from both the adapter and
        // selectedMedia at the same index so they stay aligned. If the list was full, with three
        // images and no null slot, the add slot is appended again.
        if (position < selectedMedia.size()) {
            imageAdapter.remove(position);
            selectedMedia.remove(position);
            if (imageAdapter.getData().indexOf(null) < 0) {
                imageAdapter.getData().add(null);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 启动PhotoPicker
     */
    private void openImagePicker() {
        // Asks for only as many images as slots remain; with one image picked, maxSelectNum is 2.
        // The result comes back with request code 100.
        PictureSelector.create(this)
                .openGallery(1)
                .isCamera(true)
                .compress(true)
                .maxSelectNum(MAX_IMAGE_NUMBER - selectedMedia.size())
                .forResult(100);
    }

    @Override
    public void showLoading() {
        // The dialog is created once, when first needed, and reused for later requests.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(1);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having created the dialog; loadingDialog is null until then.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("反馈成功！");
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String etContent = etInputContent.getText().toString();
        String etPhone = etPhoneNumber.getText().toString();
        // No checks are done here. The raw text, the phone number and the picked images go
        // straight to the presenter.
        mPresenter.submitFeedbackWithImages(etContent, etPhone, selectedMedia);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and resultCode is not checked.
        // handlePickResult returns early when the picker gives no items.
        if (100 == requestCode) {
            handlePickResult(data);
        }
    }

    private void handlePickResult(Intent data) {
        List<LocalMedia> selectedMediaList = PictureSelector.obtainMultipleResult(data);
        if (selectedMediaList == null || selectedMediaList.isEmpty()) return;
        // New picks are appended, and the adapter data is replaced with the full selection, which
        // drops the old null slot. The slot is added again only while fewer than three images are
        // picked. For example, 1 existing plus 2 new makes 3, which leaves no slot.
        this.selectedMedia.addAll(selectedMediaList);
        imageAdapter.replaceData(this.selectedMedia);
        if (this.selectedMedia.size() < MAX_IMAGE_NUMBER) {
            imageAdapter.getData().add(null);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
