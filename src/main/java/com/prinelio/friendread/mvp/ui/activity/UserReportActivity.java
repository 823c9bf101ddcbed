/*
 * Collects report reasons for a book and submits them. The book id and type come from the intent,
 * and the screen closes when the book id is empty. Five checkboxes map to reason numbers 1 to 5,
 * which are added to or removed from selectedReasons as they toggle. The commit button hands the
 * book id, type and that set to FeedBackPresenter.submitFeedback, and onSubmitSuccess shows a
 * toast and closes the screen. The loading dialog is built on the first showLoading and dismissed
 * in onDestroy.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.FeedBackComponent;
import com.prinelio.friendread.mvp.contract.FeedBackContract;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenter;

@Route(path = "/tingshuo/activity/book_report")
public class UserReportActivity extends BaseActivity<FeedBackPresenter> implements CompoundButton.OnCheckedChangeListener, FeedBackContract.FeedBackView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_1)
    AppCompatCheckBox tv1;
    @BindView(R.id.tv_2)
    AppCompatCheckBox tv2;
    @BindView(R.id.tv_3)
    AppCompatCheckBox tv3;
    @BindView(R.id.tv_4)
    AppCompatCheckBox tv4;
    @BindView(R.id.tv_5)
    AppCompatCheckBox tv5;
    @BindView(R.id.btn_commit)
    QMUIRoundButton btnCommit;

    private QMUITipDialog loadingDialog;

    /**
     * A set, so a reason is held once however often its box is toggled; sized for the five
     * reasons.
     */
    private ArraySet<Integer> selectedReasons = new ArraySet<>(5);

    String bookId;
    /**
     * May be null when the intent has no "type" extra; it is passed on as it is.
     */
    String type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills this activity's injected fields, including the mPresenter used on commit.
        FeedBackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("举报");
        bookId = getIntent().getStringExtra("book_id");
        type = getIntent().getStringExtra("type");

        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }

        // Listeners are attached only after the book id check, so a screen that is finishing
        // registers none.
        bindCheckListeners();
    }

    private void bindCheckListeners() {
        tv1.setOnCheckedChangeListener(this);
        tv2.setOnCheckedChangeListener(this);
        tv3.setOnCheckedChangeListener(this);
        tv4.setOnCheckedChangeListener(this);
        tv5.setOnCheckedChangeListener(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // Built on the first call and reused, as a loading dialog that the user cannot cancel.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // No check on the selection here: with no box ticked an empty set is submitted.
        mPresenter.submitFeedback(bookId, type, selectedReasons);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each checkbox maps to its own reason number, tv_1 to 1 through tv_5 to 5.
        switch (compoundButton.getId()) {
            case R.id.tv_1:
                if (isChecked) {
                    selectedReasons.add(1);
                } else {
                    // ArraySet.remove takes an object, so this removes the boxed value 1, not the
                    // element at index 1.
                    selectedReasons.remove(1);
                }
                break;
            case R.id.tv_2:
                if (isChecked) {
                    selectedReasons.add(2);
                } else {
                    selectedReasons.remove(2);
                }
                break;
            case R.id.tv_3:
                if (isChecked) {
                    selectedReasons.add(3);
                } else {
                    selectedReasons.remove(3);
                }
                break;
            case R.id.tv_4:
                if (isChecked) {
                    selectedReasons.add(4);
                } else {
                    selectedReasons.remove(4);
                }
                break;
            case R.id.tv_5:
                if (isChecked) {
                    selectedReasons.add(5);
                } else {
                    selectedReasons.remove(5);
                }
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Confirms the report with a toast and closes the screen.
        ArmsUtils.makeText(this, "举报完成！");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null only if showLoading never ran. Dismissing here keeps the dialog window from
        // outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
