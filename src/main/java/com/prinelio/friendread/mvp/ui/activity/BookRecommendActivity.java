/*
 * Shows a four-column grid of books recommended for one book id taken from the intent, plus a
 * toggle that marks that book as collected. initData finishes at once when the id is empty.
 * Otherwise it sets up the grid and the toggle and asks the presenter for recommendations, which
 * arrive through showBooks or onLoadFail. The toggle starts checked when the presenter's collect
 * count is positive. A tap sends the new checked state to setCollected. The presenter can flip the
 * toggle through toggleCollect or offer notification settings through showNotificationDialog. The
 * screen slides in from the right on creation and out to the right on finish.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.component.DaggerBookRecommendComponent;
import com.prinelio.friendread.mvp.contract.BookRecommendContract;
import com.prinelio.friendread.mvp.presenter.BookRecommendPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.utils.NotificationUtils;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/book/recommend")
public class BookRecommendActivity extends BaseActivity<BookRecommendPresenter> implements BookRecommendContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_like_books)
    LinearLayout layoutLikeBooks;
    @BindView(R.id.tb_btn)
    ToggleButton tbBtn;
    @BindView(R.id.rv_books)
    RecyclerView rvBooks;
    @BindView(R.id.rl_smart_like_books)
    RefreshLayout rlSmartLikeBooks;
    /**
     * Non-empty once initData passes its check. Every presenter call uses it.
     */
    private String bookId;

    /**
     * Created on the first showLoading and reused afterwards. hideLoading hides it rather than
     * dismissing it.
     */
    private QMUITipDialog loadingDialog;
    BaseBookInfoAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookRecommendComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate.
        overridePendingTransition(R.anim.slide_in_right, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return  R.layout.activity_book_recommend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("book_id");
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        initRecyclerView();
        mPresenter.loadRecommendBooks(bookId);
    }

    private void initRecyclerView() {
        rvBooks.setLayoutManager(new GridLayoutManager(this, 4));
        // The span count here must match the 4 columns of the GridLayoutManager above.
        rvBooks.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        adapter = new BaseBookInfoAdapter(new ArrayList<>());
        rvBooks.setAdapter(adapter);
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) (view, i, bookInfoBean, viewType) -> onItemClick(view, i, bookInfoBean, viewType));
        rlSmartLikeBooks.setOnReloadingListener(() -> reloadBooks());
        tbBtn.setChecked(mPresenter.queryCollectCount(bookId) > 0);
        // ToggleButton flips its own state before calling an OnClickListener, so isChecked in
        // onCollectClick already holds the new state.
        tbBtn.setOnClickListener(view -> onCollectClick(view));
    }

    private void onItemClick(View view, int i, BookInfoBean bookInfoBean, int viewType) {
        openBookDetails(bookInfoBean);
    }

    private void reloadBooks() {
        mPresenter.loadRecommendBooks(bookId);
    }

    private void onCollectClick(View view) {
        mPresenter.setCollected(bookId, tbBtn.isChecked());
    }

    private void openBookDetails(BookInfoBean bookInfoBean) {
        // Navigation is skipped whenever isFastClick reports true.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/tingshuo/activity/book_details")
                .withParcelable("book", bookInfoBean).navigation();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);;
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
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
    public void finish() {
        super.finish();
        // killMyself and the base class both end up here, so every finish path gets the slide-out
        // animation.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void showBooks(List<BookInfoBean> books) {
        rlSmartLikeBooks.showContent();
        adapter.getInfos().clear();
        adapter.getInfos().addAll(books);
        adapter.notifyDataSetChanged();
        // An empty result shows the empty state and also hides the whole layoutLikeBooks section.
        if (books.isEmpty()) {
            rlSmartLikeBooks.showEmpty();
        }
        if (books.isEmpty()) {
            layoutLikeBooks.setVisibility(View.GONE);
        } else {
            layoutLikeBooks.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFail() {
        rlSmartLikeBooks.showContent();
        // showError is applied last, so the error state is what stays on screen.
        rlSmartLikeBooks.showError();
    }

    @Override
    public void toggleCollect() {
        // setChecked does not trigger the OnClickListener, so this flip does not call setCollected
        // again.
        tbBtn.setChecked(!tbBtn.isChecked());
    }

    @Override
    public void showNotificationDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("打开通知设置，随时随地接收更新推送");
        // The first action only dismisses the dialog. The second dismisses it and then opens the
        // system notification settings.
        builder.addAction(new QMUIDialogAction(this, "取消", (dialog, index) -> {
            dismissDialog(dialog, index);
        }));
        builder.addAction(new QMUIDialogAction(this, "前往设置", (dialog, index) -> {
            openSettings(dialog, index);
        }));
        builder.show();
    }

    /**
     * The dialog is dismissed before the settings screen is opened.
     */
    private static void openSettings(QMUIDialog dialog, int index) {
        dialog.dismiss();
        NotificationUtils.openNotificationSettings();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
