/*
 * Shows one book review and a paged list of its replies, and lets the user like the review, reply
 * to it, or reply to and like single replies. The review arrives in the intent under
 * "book_comment". The header is filled at once only when no non-negative "type" extra is given;
 * otherwise it waits for showCommentDetail. Replies load through loadReplies with pageIndex and
 * pageSize. showComments and showLoadError use pageIndex to tell a first-page refresh from a
 * load-more. The presenter can restart from page one through reloadComments.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.component.BookCommentComponent;
import com.prinelio.friendread.dialog.CommentInputDialog;
import com.prinelio.friendread.mvp.contract.BookCommentDetailsContract.BookCommentDetailsView;
import com.prinelio.friendread.mvp.presenter.BookCommentDetailsPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import com.prinelio.friendread.utils.DateUtils;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.LikeView;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.StarBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/book_ review_details")
public class BookCommentDetailsActivity extends BaseActivity<BookCommentDetailsPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener, BookCommentDetailsView {
    /**
     * Built on the first showLoading call and reused afterwards.
     */
    private QMUITipDialog loadingDialog;

    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    LikeView tvPraise;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.sb_score_star)
    StarBar sbScoreStar;
    @BindView(R.id.iv_user_icon_vip_flag)
    AppCompatImageView ivUserIconVipFlag;

    CommentsAdapter commentsAdapter;

    /**
     * The review on screen. showCommentDetail replaces it, and it serves as the parent for reply
     * loads, likes and replies.
     */
    private BookCommentBean comment;
    private CommentInputDialog replyDialog;
    /**
     * 1-based page number. onRefresh resets it, load-more increments it, and a failed later page
     * decrements it so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this means no further pages exist.
     */
    private int pageSize = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BookCommentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_comment_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("书评详情");
        comment = getIntent().getParcelableExtra("book_comment");
        // Without a review nothing can load, so the activity closes before the list is set up.
        if (comment == null){
            finish();
            return;
        }
        // With the default -1 the header is drawn from the intent's review right away.
        int type = getIntent().getIntExtra("type", -1);
        if (type < 0){
            showCommentDetail(comment);
        }

        initList();
        // The first page loads immediately rather than waiting for a pull gesture.
        onRefresh();
    }

    private void initList() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        commentsAdapter = new CommentsAdapter(new ArrayList<>());
        rvContent.setAdapter(commentsAdapter);
        commentsAdapter.bindToRecyclerView(rvContent);
        // Load-more starts off; showComments turns it on only after a full page arrives.
        commentsAdapter.disableLoadMoreIfNotFullPage();
        commentsAdapter.setEnableLoadMore(false);
        commentsAdapter.setOnLoadMoreListener(this, rvContent);
        commentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCommentChildClick(adapter, view, position);
        });
    }

    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The reply is taken from the adapter's data by position. Replying addresses that reply's
        // author, and liking sends its book id and reply id.
        BookCommentBean item = (BookCommentBean) commentsAdapter.getData().get(position);
        switch (view.getId()){
            case R.id.tv_comment:
                showReplyDialog(item.getUserNick());
                break;
            case R.id.tv_praise:
                mPresenter.praiseComment(item.getBook_id(), item.getId());
                break;
        }
    }

    @Override
    public void showCommentDetail(BookCommentBean detail) {
        comment = detail;
        ImageLoadUtils.loadUserIcon(detail.getUser_image(), ivUserIcon, ivUserIcon.getContext());
        tvUserName.setText(detail.getUserNick());
        tvCommentContent.setMaxLines(10);
        tvCommentContent.setText(detail.getComment_content());
        tvCommitTime.setText(DateUtils.formatTime(detail.getCreateTime()));
        tvComment.setText("" + detail.getReplyCount());
        tvPraise.setLikeCount(detail.getFabulousCount());
        // The score string is parsed and halved for the star bar; for example "8" becomes 4.0
        // stars.
        sbScoreStar.setStarMark(Float.parseFloat(detail.getBook_score()) / 2);
        // Any non-zero is_fabulous value shows as liked.
        tvPraise.setHasLike(detail.getIs_fabulous() != 0);
        // onLikeChanged makes the same praiseComment call for the current review whatever the new
        // state is; the flag itself is not sent.
        tvPraise.setOnLikeListeners(hasLike -> {
            onLikeChanged(hasLike);
        });
        ivUserIconVipFlag.setVisibility(detail.isVip() ? View.VISIBLE : View.GONE);
        // VIP users get the flag and a colored avatar border; others get a white border and no
        // flag.
        ivUserIcon.setBorderColor(detail.isVip() ? ivUserIcon.getContext().getResources().getColor(R.color.color_ffb300)
                :ivUserIcon.getContext().getResources().getColor(R.color.white));
    }

    private void onLikeChanged(boolean hasLike) {
        mPresenter.praiseComment(comment.getBook_id(), comment.getId());
    }

    private void showReplyDialog(String author) {
        // One dialog is reused. Its listener is replaced on each call so the latest author is
        // captured.
        if (replyDialog == null){
            replyDialog = new CommentInputDialog(this);
        }

        // The lambda parameter is the typed reply text; submitReply reads the review from
        // this.comment.
        replyDialog.setCommentInputListener(comment -> {
            submitReply(author, comment);
        });

        // The dialog title puts the author's nickname after the @ sign.
        replyDialog.show(String.format("回复@%s", author));
    }

    private void submitReply(String author,String comment) {
        // Sends the reply text, the parent review and the nickname being replied to.
        mPresenter.replyComment(comment, this.comment, author);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null){
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog object for the next showLoading call.
        if (loadingDialog.isShowing()){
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

    /**
     * The header's reply button always addresses the review's author; reply buttons inside the
     * list go through onCommentChildClick.
     */
    @OnClick({R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                showReplyDialog(comment.getUserNick());
                break;
        }
    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 makes showComments clear the list before adding results.
        pageIndex = 1;
        mPresenter.loadReplies(comment, pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; showLoadError undoes it if this page fails.
        pageIndex++;
        mPresenter.loadReplies(comment, pageIndex, pageSize);
    }

    @Override
    public void showComments(List<BookCommentBean> list) {
        // First page: stop the pull spinner, drop old replies, and show the empty state if nothing
        // came back.
        if (pageIndex == 1){
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showFinish();
            commentsAdapter.getData().clear();
            commentsAdapter.notifyDataSetChanged();
            if (list.isEmpty()){
                rvResultSmartTips.showEmpty();
            }
        }else {
            commentsAdapter.loadMoreComplete();
        }
        // With pageSize 20, a page of 20 keeps load-more on and a page of 13 turns it off.
        if (list.size() < pageSize){
            commentsAdapter.setEnableLoadMore(false);
        }else {
            commentsAdapter.setEnableLoadMore(true);
        }
        // Added after the page-1 clear, so a refresh replaces the list and later pages append.
        commentsAdapter.addData(list);
    }

    @Override
    public void showLoadError() {
        // Called in both branches; on page 1 load-more is also switched off right after.
        commentsAdapter.loadMoreFail();
        if (pageIndex == 1){
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            commentsAdapter.setEnableLoadMore(false);
        }else {
            // Steps back so the next load-more asks for the same page; for example, a failed page
            // 3 leaves pageIndex at 2, and the retry requests 3 again.
            pageIndex--;
        }
    }

    @Override
    public void reloadComments() {
        // Restarts from page 1 with the same review.
        onRefresh();
    }
}
