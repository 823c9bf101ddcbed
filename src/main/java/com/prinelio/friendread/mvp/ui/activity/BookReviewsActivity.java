/*
 * Shows a paged list of comments for the book whose id arrives as the "book_id" intent extra, and
 * lets the user open, praise or reply to a comment. initData reads the id, builds the list and
 * calls onRefresh, which asks the presenter for page 1. The presenter answers through showComments
 * or showLoadFailure, which both read the shared pageIndex to tell a first-page load from a
 * load-more. Replies go through selectedComment: a child click stores it, showReplyInput swaps in
 * the reply bar, Enter sends it, and onReplySuccess raises its reply count. A layout listener
 * swaps the send bar back when the content grows by a third of the screen.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.component.DaggerBookReviewsComponent;
import com.prinelio.friendread.mvp.contract.BookReviewsContract;
import com.prinelio.friendread.mvp.presenter.BookReviewsPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有评论
 */
@Route(path = "/tingshuo/activity/book_ reviews")
public class BookReviewsActivity extends BaseActivity<BookReviewsPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener, BookReviewsContract.View {
    /**
     * Book whose comments are shown; every presenter request carries it, and the activity finishes
     * at once if it is empty.
     */
    private String bookId;
    /**
     * Comment whose child view was last clicked; the reply hint, sendReply and onReplySuccess all
     * work on this one object.
     */
    private BookCommentBean selectedComment;
    private QMUITipDialog loadingDialog;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_reply_comment)
    LinearLayout layoutReplyComment;
    @BindView(R.id.et_reply_comment)
    EditText etReplyComment;
    @BindView(R.id.layout_send_comment)
    LinearLayout layoutSendComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;

    CommentsAdapter commentsAdapter;

    /**
     * One-based number of the page last requested; load-more increments it, refresh resets it, and
     * a failed load-more rolls it back.
     */
    private int pageIndex = 1;
    /**
     * A page that returns fewer items than this is treated as the last one.
     */
    private int pageSize = 20;
    private int screenHeight;//屏幕高度
    private int scrollThreshold;//布局高度增加超过此值时，判定为键盘收起
    /**
     * Kept in a field so onResume can remove the previous listener before adding a new one,
     * leaving one listener attached after repeated resumes.
     */
    private View.OnLayoutChangeListener layoutChangeListener;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookReviewsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_reviews; //视图
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("全部评论");
        bookId = getIntent().getStringExtra("book_id");
        // With no book id nothing can be loaded, so the screen closes before the list is set up or
        // any request is made.
        if (TextUtils.isEmpty(bookId)) {
            //如果没有传id，则不在继续操作
            finish();
            return;
        }
        screenHeight = QMUIDisplayHelper.getUsefulScreenHeight(this);
        // Example: a usable screen height of 1800 px gives a threshold of 600 px, so the content
        // must grow by at least 600 px to count as the keyboard closing.
        scrollThreshold = screenHeight / 3;
        initCommentList();
        // Starts the first load; the list stays empty until the presenter calls showComments.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        layoutContent.removeOnLayoutChangeListener(layoutChangeListener);
        layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // New height minus old height; if the content grows from 1100 to 1800 px, the 700 px
            // gain meets a 600 px threshold and the send bar returns.
            if (bottom - top - (oldBottom - oldTop) >= scrollThreshold) {
                showSendCommentBar();
            }
        };
        layoutContent.addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceUtils.hideSoftKeyboard(this, getCurrentFocus());
    }

    private void initCommentList() {
        //刷新控件监听
        pullToRefresh.setOnPullListener(this);
        //设置页面布局方式
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        //设置item之间颜色分割线（自定义颜色和高度）
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        commentsAdapter = new CommentsAdapter(new ArrayList<>());
        rvContent.setAdapter(commentsAdapter);
        // Ties the adapter to this list, which the load-more listener set below works through.
        commentsAdapter.bindToRecyclerView(rvContent);
        //当列表内容小于一页时，禁止自动加载更多
        commentsAdapter.disableLoadMoreIfNotFullPage();
        //默认禁止自动加载更多
        commentsAdapter.setEnableLoadMore(false);
        //评论点击事件
        commentsAdapter.setOnItemClickListener(BookReviewsActivity::onCommentClick);
        commentsAdapter.setOnLoadMoreListener(this, rvContent);//上拉加载更多监听
        // A row tap opens the detail page and passes the tapped comment as the "book_comment"
        // parcelable.
        commentsAdapter.setOnItemClickListener(this::openCommentDetail);
        commentsAdapter.setOnItemChildClickListener(this::onCommentChildClick);
        // Touching the list hides the keyboard; the handler returns false so scrolling still
        // works.
        rvContent.setOnTouchListener(this::onListTouch);
        tvSendComment.setOnClickListener(this::openScorePage);
    }

    private void openCommentDetail(BaseQuickAdapter adapter, View view, int i) {
        ARouter.getInstance()
                .build("/tingshuo/activity/book_ review_details")
                .withParcelable("book_comment", commentsAdapter.getData().get(i))
                .navigation();
    }

    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Stored before the switch so both the reply and the praise branch, and the later reply
        // callbacks, use this comment.
        selectedComment = commentsAdapter.getData().get(i);
        switch (view.getId()) {
            case R.id.tv_comment:
                showReplyInput();
                break;

            case R.id.tv_praise:
                mPresenter.praiseComment(bookId, selectedComment.getId());
                break;

        }
    }

    private static void onCommentClick(BaseQuickAdapter adapter, View view, int i) {
    }

    /**
     * Returns false so the touch is not consumed and the list still receives it.
     */
    private boolean onListTouch(View view, MotionEvent event) {
        DeviceUtils.hideSoftKeyboard(this, getCurrentFocus());
        return false;
    }

    private void openScorePage(View view) {
        ARouter.getInstance().build("/tingshuo/activity/book_score")
                .withString("book_id", bookId)

                .navigation();
    }
    /**
     * Hides the send bar, shows the reply field with focus and a hint naming the comment's author,
     * then opens the keyboard; showSendCommentBar reverses the swap.
     */
    private void showReplyInput() {
        layoutReplyComment.setVisibility(View.VISIBLE);
        layoutSendComment.setVisibility(View.GONE);
        etReplyComment.setFocusable(true);
        etReplyComment.setFocusableInTouchMode(true);
        etReplyComment.requestFocus();
        etReplyComment.setHint("回复@" + selectedComment.getUserNick());
        etReplyComment.setOnKeyListener(this::onReplyKey);
        DeviceUtils.showSoftKeyboard(this, etReplyComment);
    }

    private boolean onReplyKey(View view, int i, KeyEvent keyEvent) {
        // Checking ACTION_DOWN sends once per Enter press instead of on both key down and key up;
        // returning false leaves the key to the field as well.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            sendReply();
        }
        return false;
    }

    private void sendReply() {
        DeviceUtils.hideSoftKeyboard(this, getCurrentFocus());
        mPresenter.replyComment(etReplyComment.getText().toString(), selectedComment);
        // The field is emptied as soon as the text is handed to the presenter, before any success
        // is reported.
        etReplyComment.setText("");
    }

    private void showSendCommentBar() {
        layoutReplyComment.setVisibility(View.GONE);
        layoutSendComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMoveTarget(int i) {

    }

    @Override
    public void onMoveRefreshView(int i) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // The dialog is built once on first use and reused on later calls.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The dialog only exists after showLoading, so this expects showLoading to have run first.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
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
    public void onLoadMoreRequested() {
        // The page number moves ahead before the request; showLoadFailure moves it back if the
        // request fails.
        pageIndex++;
        //获取评论信息
        mPresenter.getBookComments(bookId, pageIndex, pageSize);
    }

    @Override
    public void showLoadFailure() {
        // Ends the load-more spinner in every case, whichever page failed.
        commentsAdapter.loadMoreFail();
        // A first-page failure has nothing to fall back on, so the refresh indicator stops, the
        // error view is shown and load-more is turned off.
        if (pageIndex == 1) {//如果第一页评论获取失败
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();//显示错误

            commentsAdapter.setEnableLoadMore(false);
        } else {//加载更多评论失败，回退页码
            // Example: page 3 fails, pageIndex returns to 2, and the next load-more asks for page
            // 3 again.
            pageIndex--;
        }
    }

    @Override
    public void showComments(List<BookCommentBean> comments) {

        if (pageIndex == 1) {//如果是第一页评论
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showFinish();

            // A first page replaces whatever the list held, which covers a pull-to-refresh after
            // several pages were loaded.
            commentsAdapter.getData().clear();
            commentsAdapter.notifyDataSetChanged();
            //如果当前没有评论，显示默认界面
            if (comments.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            commentsAdapter.loadMoreComplete();
        }
        //判断是否是最后一页评论
        if (comments.size() < pageSize) {//结束加载更多
            commentsAdapter.setEnableLoadMore(false);
        } else {//开启上拉加载
            commentsAdapter.setEnableLoadMore(true);
        }
        commentsAdapter.addData(comments);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showComments clear the list and treat the result as a fresh first
        // page.
        pageIndex = 1;
        mPresenter.getBookComments(bookId, pageIndex, pageSize);
    }

    @Override
    public void onReplySuccess() {
        showMessage("发送成功！");
        // The comment is found again by its position in the adapter data, and writing it back at
        // that index redraws the row with the higher reply count.
        int index = commentsAdapter.getData().indexOf(selectedComment);
        selectedComment.setReplyCount(selectedComment.getReplyCount() + 1);
        commentsAdapter.setData(index, selectedComment);
    }

}
