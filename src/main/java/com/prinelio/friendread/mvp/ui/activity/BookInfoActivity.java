/*
 * Shows a book's detail page and lets the user shelve, read, unlock, comment on, reply to, praise,
 * share or report the book. initData takes bookId from either a parcelled book or a plain id
 * extra, shows any book data that came with it, and sets up both lists. onResume asks the
 * presenter for details, which come back through BookInfoView callbacks such as showBookDetails,
 * setLockInfo and onBookPurchased. readOrUnlock uses the presenter-supplied lock info to choose
 * between opening the reader, going to login, and showing an unlock sheet whose onBuy calls the
 * presenter.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.lcodecore.extextview.ExpandTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.component.ActivityComponentBuilder2;
import com.prinelio.friendread.dialog.BookUnlockSheetDialog;
import com.prinelio.friendread.dialog.CommentInputDialog;
import com.prinelio.friendread.dialog.HowGetBookCouponDialog;
import com.prinelio.friendread.lib.qmuiteam.QMUITipDialogHelper;
import com.prinelio.friendread.mvp.contract.bookinfo.BookInfoView;
import com.prinelio.friendread.mvp.presenter.BookInfoPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.DateUtils;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.utils.FragmentWrapper;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.StarBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under the same path that openBookDetails navigates to, so tapping a recommended book
 * opens another instance of this screen.
 */
@Route(path = "/tingshuo/activity/book_details")
public class BookInfoActivity extends BaseActivity<BookInfoPresenter>
		implements QMUIPullRefreshLayout.OnPullListener, BookUnlockSheetDialog.OnBookUnlockListener, BookInfoView {

	@BindView(R.id.book_cover_bg)
	ImageView bookCoverBg;
	@BindView(R.id.book_cover)
	ImageView bookCover;
	@BindView(R.id.book_title)
	TextView bookTitle;
	@BindView(R.id.book_author)
	TextView bookAuthor;
	@BindView(R.id.book_category)
	TextView bookCategory;
	@BindView(R.id.book_score_star)
	StarBar bookScoreStar;
	@BindView(R.id.tv_book_score_star)
	TextView tvBookScoreStar;
	@BindView(R.id.tv_number_collect)
	TextView tvNumberCollect;
	@BindView(R.id.tv_number_have_read)
	TextView tvNumberHaveRead;
	@BindView(R.id.exp_details)
	ExpandTextView expDetails;
	@BindView(R.id.book_word_count_price)
	TextView bookWordCountPrice;
	@BindView(R.id.tv_catalog_update_time)
	TextView tvCatalogUpdateTime;
	@BindView(R.id.tv_number_comments)
	TextView tvNumberComments;
	@BindView(R.id.tv_tv_comment_edit)
	TextView tvTvCommentEdit;
	@BindView(R.id.rv_comments)
	RecyclerView rvComments;
	@BindView(R.id.tv_disclaimer_title)
	TextView tvDisclaimerTitle;
	@BindView(R.id.tv_disclaimer_content)
	TextView tvDisclaimerContent;
	@BindView(R.id.layout_ad_content)
	FrameLayout layoutAdContent;
	@BindView(R.id.rv_books)
	RecyclerView rvBooks;
	@BindView(R.id.layout_like_books)
	LinearLayout layoutLikeBooks;
	@BindView(R.id.refresh_layout)
	QMUIPullRefreshLayout refreshLayout;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.book_action_add)
	Button tvBookAdd;
	@BindView(R.id.book_action_read)
	Button bookActionRead;

	/**
	 * Null until the intent carries a parcelled book or bindBookInfo receives details; shareBook
	 * and add-to-shelf do nothing while it is null.
	 */
	BookInfoBean bookInfo;
	String bookId;

	/**
	 * Shared with commentsAdapter by reference, so bindComments changes it in place and then
	 * notifies the adapter.
	 */
	List<BookCommentBean> comments = new ArrayList<>();

	CommentsAdapter commentsAdapter = new CommentsAdapter(comments);

	BaseBookInfoAdapter booksAdapter = new BaseBookInfoAdapter(new ArrayList<>());
	CommentInputDialog commentInputDialog;

	private QMUITipDialogHelper.TipDialog loadingDialog;

	/**
	 * Set when a child view of a comment row is tapped; showCommentInput, sendComment and
	 * onCommentSent all read it, so it must be set before the reply dialog opens.
	 */
	BookCommentBean selectedComment;

	/**
	 * Filled by the presenter through setLockInfo; readOrUnlock refuses to go on while it is still
	 * null.
	 */
	private BookLockInfoBean lockInfo;
	private final int readRequestCode = 1000;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		ActivityComponentBuilder2.builder().appComponent(appComponent).view(this).build().inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_book_info;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

		toolbarTitle.setText("");
		bookScoreStar.setOnTouch(false);
		QMUIStatusBarHelper.translucent(this);
		QMUIStatusBarHelper.setStatusBarDarkMode(this);

		// The book may arrive whole as a parcelable "book" extra, as openBookDetails sends it, or
		// only as a "book_id" string; bookId comes from whichever is present.
		bookInfo = getIntent().getParcelableExtra("book");

		if (bookInfo == null) {
			bookId = getIntent().getStringExtra("book_id");
		}else
			bookId=bookInfo.getBook_id();

		// Nothing can be loaded without an id, so the screen closes at once and skips all setup.
		if (TextUtils.isEmpty(bookId)) {
			finish();
			return;
		}

		// Shows parcelled data straight away; when only an id arrived, bookInfo is null,
		// bindBookInfo returns, and the views stay empty until the load finishes.
		bindBookInfo(bookInfo);

		initCommentsList();

		initBooksList();

		refreshLayout.setOnPullListener(this);

		mPresenter.loadAd(this);

		ReportHelper.getInstance().reportFromBookInfo(bookId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Details reload on every resume, not only once, so counts, shelf state and lock info
		// refresh after the user returns from another screen.
		onRefresh();
	}

	private void initCommentsList() {
		rvComments.setLayoutManager(new LinearLayoutManager(BookInfoActivity.this));
		ColorDividerDecoration colorDividerDecoration = new ColorDividerDecoration(0,
				Color.parseColor("#E4E6F0"), 2, 0, 0);
		rvComments.addItemDecoration(colorDividerDecoration);
		commentsAdapter.bindToRecyclerView(rvComments);
		// A tap on a row opens that comment's details, while taps on the row's reply or praise
		// children go to onCommentChildClick.
		commentsAdapter.setOnItemClickListener(this::openCommentDetails);		commentsAdapter.setOnItemChildClickListener(this::onCommentChildClick);
	}

	private void openCommentDetails(BaseQuickAdapter adapter, View view, int position) {
		ARouter.getInstance().build("/tingshuo/activity/book_ review_details")
				.withParcelable("book_comment", commentsAdapter.getData().get(position))
				.navigation();
	}

	private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Stored before the switch so that a reply sent later from the dialog targets this
		// comment.
		selectedComment = commentsAdapter.getData().get(position);
		switch (view.getId()) {
			case R.id.tv_comment:
				showCommentInput();
				break;
			case R.id.tv_praise:
				mPresenter.praiseComment(bookId,selectedComment.getId());
				break;
			default:
				break;
		}
	}

	private void initBooksList() {
		// Four-column grid; the spacing decoration uses the same span count, spacing 15, with
		// edges included.
		rvBooks.setLayoutManager(new GridLayoutManager(BookInfoActivity.this, 4));
		rvBooks.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
		booksAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) this::onBookItemClick);
		rvBooks.setAdapter(booksAdapter);
	}

	private void onBookItemClick(View view, int viewType, BookInfoBean data, int position) {
		openBookDetails(data);
	}

	private void openBookDetails(BookInfoBean data) {
		// Ignores taps that FastClickUtil reports as coming too soon after the previous one.
		if (FastClickUtil.isFastClick())
			return;
		ARouter.getInstance().build("/tingshuo/activity/book_details")
				.withParcelable("book", data)
				.navigation();
	}

	private void showCommentInput() {
		// The dialog and its listener are created once and reused for every later reply.
		if (commentInputDialog == null) {
			commentInputDialog = new CommentInputDialog(this);
			commentInputDialog.setCommentInputListener(this::sendComment);
		}
		// The prompt is "回复@" followed by the nick, e.g. nick "reader01" gives "回复@reader01".
		commentInputDialog.show(String.format("回复@%s", selectedComment.getUserNick()));
	}

	private void sendComment(String comment) {
		mPresenter.replyComment(comment,selectedComment);
	}

	@Override
	public void showLoading() {
		// Created on first use and reused afterwards; hideLoading does nothing before that.
		if (loadingDialog==null)
			loadingDialog = QMUITipDialogHelper.createLoadingDialog(this);
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		if (loadingDialog!=null)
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
	public void showBookDetails(BookDetailsResponse bookDetails) {
		// Stops the pull spinner whether the user pulled or onResume started the load.
		refreshLayout.finishRefresh();

		bindBookInfo(bookDetails.getBookInfo());

		bindComments(bookDetails.getBookComment());
	}

	@Override
	public void onRefreshDone() {
		refreshLayout.finishRefresh();
	}

	@Override
	public void onAddedToShelf() {
		tvBookAdd.setClickable(false);
		tvBookAdd.setText(R.string.have_book_rack);
	}

	@Override
	public void onCommentSent() {
		showMessage("发送成功！");
		// Finds the row position first, then raises the reply count on the same object by one and
		// writes it back at that position so the row redraws.
		int index=commentsAdapter.getData().indexOf(selectedComment);
		selectedComment.setReplyCount(selectedComment.getReplyCount()+1);

		commentsAdapter.setData(index,selectedComment);
	}

	@Override
	public void showADView(View adView) {
		layoutAdContent.setVisibility(View.VISIBLE);
		layoutAdContent.removeAllViews();
		layoutAdContent.addView(adView);
		// The ad view may carry its ad object under R.id.tag_ad, and showAD is called only when
		// that object is a BaseAd, after the view has been attached.
		Object tag=adView.getTag(R.id.tag_ad);
		if (tag instanceof BaseAd)
			((BaseAd)tag).showAD();
	}

	@Override
	public void hideAd() {
		layoutAdContent.setVisibility(View.GONE);
	}

	@Override
	public void showLikeBooks(List<BookInfoBean> bookInfoBeans) {
		// The section is made visible only for a non-empty list, but the adapter contents are
		// replaced in both cases.
		if (!bookInfoBeans.isEmpty())
			layoutLikeBooks.setVisibility(View.VISIBLE);
		booksAdapter.getInfos().clear();
		booksAdapter.getInfos().addAll(bookInfoBeans);
		booksAdapter.notifyDataSetChanged();
	}

	@Override
	public void onChaptersLoaded(List<BookChapterBean> chapters) {
	}

	@Override
	public void setLockInfo(BookLockInfoBean data) {
		lockInfo=data;
	}

	@Override
	public void onBookPurchased() {
		// The coupon price is zeroed locally so that a later readOrUnlock opens the reader
		// directly, without waiting for a reload.
		if (lockInfo!=null)
			lockInfo.setBook_coupon(0);
		ArmsUtils.snackbarText("购买成功，本书所有章节已解锁");
		EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
		openReader();
	}

	@Override
	public void onMoveRefreshView(int distance) {

	}

	@Override
	public void onMoveTarget(int offset) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		//   有两种方法设置MenuItem的展现形式,一个是在代码中通过MenuItem.setShowAsAction()方法,
		//   另一个是直接将这个方法的实现放在menu的xml文件中,通过应用命名空间中的app:showAsAction这个属性来控制
		MenuItem item =menu.add(0, 3, 0,"");
		item.setIcon(R.mipmap.ic_menu_more);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId()==2) {
			shareBook();
		}else if (item.getItemId()==3) {
			ARouter.getInstance().build("/tingshuo/activity/book_report")
					.withString("book_id", bookId).withString("type","1")
					.navigation();
		}
		return super.onOptionsItemSelected(item);
	}

	private void shareBook() {
		if (bookInfo==null) return;
		new ShareAction(this)
				.withText(bookInfo.getBook_introduction()+bookInfo.getBook_share())
				.setPlatform(SHARE_MEDIA.MORE)
				.setCallback(shareListener).share();
	}

	/**
	 * Every outcome of a share shows a long toast; on error, the throwable's message is also
	 * logged under the tag "share".
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(BookInfoActivity.this, "成功了", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			LogUtils.debugInfo("share", t.getMessage());
			Toast.makeText(BookInfoActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(BookInfoActivity.this, "取消 了", Toast.LENGTH_LONG).show();
		}
	};

	private void bindBookInfo(BookInfoBean bookInfo) {
		if (bookInfo==null)
			return;
		this.bookInfo=bookInfo;
		ImageLoadUtils.loadBookCover(bookInfo.getBook_images(), bookCover, this);
		ImageLoadUtils.loadBlurredBookCover(bookInfo.getBook_images(), bookCoverBg, this);
		bookTitle.setText(bookInfo.getBook_name());
		bookAuthor.setText(bookInfo.getBook_author());
		bookCategory.setText(bookInfo.getBook_category());
		// The star string is parsed as a float and halved for the bar, e.g. "8.6" gives 4.3 stars,
		// while the text beside it shows "8.6分".
		bookScoreStar.setStarMark(Float.parseFloat(bookInfo.getBook_star()) / 2);
		tvBookScoreStar.setText(bookInfo.getBook_star() + "分");
		tvNumberCollect.setText(bookInfo.getBook_collect() + "");
		tvNumberHaveRead.setText(bookInfo.getBook_reads() + "");
		expDetails.setText(bookInfo.getBook_introduction());
		String wordCountOldPrice = bookInfo.getBook_count() + " "+bookInfo.getBookStatusName();
		bookWordCountPrice.setText(wordCountOldPrice);
		String updateDate = DateUtils.formatDate(bookInfo.getUpdate_time());
		// Builds "连载至<last part>/<date>更新", but applies it only when the last part is non-empty;
		// otherwise the earlier text stays.
		String catalogUpdateTime = String.format("连载至%s/%s更新", bookInfo.getLast_part(), updateDate);
		if (!TextUtils.isEmpty(bookInfo.getLast_part()))
			tvCatalogUpdateTime.setText(catalogUpdateTime);
		tvNumberComments.setText("(" + bookInfo.getCommentCount() + ")条");

		// An is_frame of 1 means the book is already on the shelf, so the add button is disabled
		// and relabelled; any other value enables it again.
		if (1==bookInfo.getIs_frame()) {
			tvBookAdd.setClickable(false);
			tvBookAdd.setText(R.string.have_book_rack);
		}else {
			tvBookAdd.setClickable(true);
			tvBookAdd.setText(R.string.add_book_rack);
		}
		if (bookInfo.getIs_copyright()==1){
			tvDisclaimerTitle.setText(R.string.copyright_notice);
			tvDisclaimerContent.setText(R.string.copyright_notice_content);
		}


	}


	private void bindComments(List<BookCommentBean> bookCommentBeans) {
		// A null or empty list removes the "look more" footer, and a non-empty list adds it, at
		// most once.
		if (bookCommentBeans == null || bookCommentBeans.isEmpty()) {
			commentsAdapter.removeAllFooterView();
		}else {
			addLookMoreFooter();
		}

		comments.clear();
		if (bookCommentBeans!=null)
			comments.addAll(bookCommentBeans);
		commentsAdapter.notifyDataSetChanged();
	}

	private void addLookMoreFooter() {
		// Keeps repeated refreshes from stacking up several footers.
		if (commentsAdapter.getFooterLayoutCount()>0) return;
		TextView tvFooter=new TextView(this);
		tvFooter.setTextColor(getResources().getColor(R.color.normal_text_color_00D9CD));
		// getDimension returns pixels while setTextSize expects sp, so the value is converted back
		// to sp first.
		tvFooter.setTextSize(ArmsUtils.px2sp(this,getResources().getDimension(R.dimen.sp_13)));
		tvFooter.setGravity(Gravity.CENTER);
		tvFooter.setText(R.string.look_more);
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_53));
		tvFooter.setLayoutParams(layoutParams);
		commentsAdapter.addFooterView(tvFooter);

		tvFooter.setOnClickListener(this::openReviews);
	}

	private void openReviews(View v) {
		ARouter.getInstance().build("/tingshuo/activity/book_ reviews")
				.withString("book_id", bookId)
				.navigation(BookInfoActivity.this);
	}

	@OnClick({R.id.book_action_read, R.id.tv_tv_comment_edit, R.id.tv_catalog_update_time
			, R.id.book_action_try_read, R.id.book_action_add})
	public void onViewClicked(View view) {
		// Every action here is ignored on a too-fast tap or when no book id is known.
		if (FastClickUtil.isFastClick()|| TextUtils.isEmpty(bookId))
			return;
		switch (view.getId()) {
			case R.id.book_action_read:
				readOrUnlock();
				break;
			case R.id.tv_tv_comment_edit:
				ARouter.getInstance().build("/tingshuo/activity/book_score")
						.withString("book_id", bookId)
						.navigation();
				break;
			case R.id.tv_catalog_update_time:
				ARouter.getInstance().build("/tingshuo/activity/book_directory")
						.withString("book_id", bookId)
						.navigation();
				break;
			case R.id.book_action_try_read:
				openReader();
				break;
			case R.id.book_action_add:
				// Adding to the shelf needs the book's part id and page, so it waits until
				// bookInfo exists.
				if (bookInfo==null)
					return;
				mPresenter.addToBookshelf(bookId,bookInfo.getPart_id(),bookInfo.getPart_page());
				break;
		}

	}

	@Override
	public void onRefresh() {
		// Shared by pull-to-refresh and onResume; the results arrive in showBookDetails.
		mPresenter.loadBookDetails(bookId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share SDK so it can complete share flows that return
		// here.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	private void openReader() {
		// A saved reading record resumes the reader at its stored page and part, both parsed from
		// strings; without a record the reader opens with only the book id and readRequestCode.
		BookRecordBean record=DBManger.getInstance().getReadRecord(bookId);
		if (record==null)
			ARouter.getInstance().build("/tingshuo/activity/book_reader")
					.withString("book_id", bookId).navigation(BookInfoActivity.this,readRequestCode);
		else
			ARouter.getInstance().build("/tingshuo/activity/book_reader")
					.withString("book_id", bookId)
					.withInt("book_page", Integer.parseInt(record.getPart_page()))
					.withInt("book_part", Integer.parseInt(record.getPart_id()))
					.navigation();
	}

	private void readOrUnlock() {
		if (lockInfo==null){
			ArmsUtils.snackbarText("当前获取书籍信息有误，刷新重试");
			return;
		}

		// Reading is free when the book has no coupon price or no chapter limit, e.g. book_coupon
		// 0 or part_limit 0 opens the reader straight away.
		if (lockInfo.getBook_coupon() == 0 || lockInfo.getPart_limit()<=0){
			openReader();
			return;
		}

		// A locked book needs a logged-in user whose info is stored locally, because the unlock
		// sheet shows that user's coupon balance beside the price.
		if (!LoginCacheUtil.isLogin()){
			openLogin();
			return;
		}

		UserInfoBean userInfo=DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
		if (userInfo==null){
			openLogin();
			return;
		}

		// This activity is passed as the listener, so the sheet calls back onBuy or onTip.
		BookUnlockSheetDialog sheetDialog =new BookUnlockSheetDialog(this, lockInfo.getBook_coupon(),userInfo.getBook_coupon_num() , this);
		sheetDialog.show();
	}

	private void openLogin() {
		ARouter.getInstance().build("/tingshuo/activity/login").navigation();
	}

	@Override
	public void onBuy() {
		// The result comes back through onBookPurchased, which zeroes the price and opens the
		// reader.
		mPresenter.buyBook(bookId);
	}

	@Override
	public void onTip() {
		((HowGetBookCouponDialog) FragmentWrapper.create(HowGetBookCouponDialog.class)
				.getFragment())
				.loadDialog(this);
	}
}
