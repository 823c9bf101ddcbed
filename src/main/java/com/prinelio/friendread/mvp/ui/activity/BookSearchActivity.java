/*
 * Runs a book search screen in which each edit of the search field asks the presenter for
 * suggestion tips, and each submitted query goes through search() to request the first page of
 * results. Queries are submitted by the enter or search key, a hot key, a history row, a tip or a
 * tab change. The presenter answers through the BookSearchView methods, which fill the hot keys
 * and history, the tip list, a paged result list with an ad header, and a "smart like" list shown
 * three books at a time. pageIndex, currentQuery, searchType and isSearchSubmitted are shared
 * state: search() resets paging, load-more advances it, a failed later page rolls it back, and
 * results for a type other than the selected tab are dropped.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.bean.response.SearchRespose;
import com.prinelio.friendread.component.BookSearchComponent;
import com.prinelio.friendread.dialog.BookInfoCommitDialog;
import com.prinelio.friendread.mvp.KeyboardVisibilityHelper;
import com.prinelio.friendread.mvp.contract.BookSearchContract.BookSearchView;
import com.prinelio.friendread.mvp.presenter.BookSearchPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchTextTipAdapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchHotkeyadapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.widget.ClearEditText;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/book_search")
public class BookSearchActivity extends BaseActivity<BookSearchPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, BookSearchView {
    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    @BindView(R.id.rv_hot_text)
    RecyclerView rvHotText;
    SearchHotkeyadapter hotkeyAdapter = new SearchHotkeyadapter(new ArrayList<>());

    @BindView(R.id.tv_smart_like_refresh)
    TextView tvSmartLikeRefresh;
    @BindView(R.id.rv_smart_like_books)
    RecyclerView rvSmartLikeBooks;
    /**
     * Created in setupViews rather than at declaration, so it stays null until initData has run.
     */
    BaseBookInfoAdapter smartLikeBooksAdapter;
    @BindView(R.id.rv_result_smart_tips)
    RecyclerView rvResultSmartTips;
    BookSearchAdapter resultAdapter = new BookSearchAdapter(new ArrayList<>());

    @BindView(R.id.rl_smart_like_books)
    RefreshLayout rlSmartLikeBooks;
    @BindView(R.id.rl_results)
    RefreshLayout rlResults;

    @BindView(R.id.layout_results)
    LinearLayout layoutResults;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    /**
     * 搜索提示
     */

    @BindView(R.id.rl_smart_text)
    RefreshLayout rlSmartText;
    @BindView(R.id.rv_smart_text)
    RecyclerView rvSmartText;
    SearchResultAdapter smartTipAdapter = new SearchResultAdapter(new ArrayList<>());

    @BindView(R.id.layout_smart_like_books_title)
    FrameLayout layoutSmartLikeBooksTitle;

    /**
     * Built in setupViews and added once as a header of the result adapter; loadAdViewSuccess
     * swaps its children, so the header itself never has to be re-added. It is null before
     * setupViews, which is why the ad callbacks check it.
     */
    LinearLayout adHeaderLayout;

    /**
     * 搜索历史
     */
    @BindView(R.id.rv_history_text)
    RecyclerView rvHistoryText;
    BookSearchTextTipAdapter historyAdapter = new BookSearchTextTipAdapter(new ArrayList<>());
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    /**
     * One of "all", "book_name" or "book_author", set by tab selection and sent with every tip and
     * result request; showSearchResults compares replies against it.
     */
    private String searchType = "all";
    /**
     * Set by search() for a non-empty query; while true, text edits request tips only when the
     * field becomes empty. It is cleared by tapping the field, or by showSmartTips when the tip
     * reply carries empty content.
     */
    boolean isSearchSubmitted = false;

    List<BookInfoBean> smartLikeBookList = new ArrayList<>();
    /**
     * 1-based page of the result list: search() resets it to 1, loadMoreResults increments it, and
     * showSearchError decrements it after a failed later page. The result and error callbacks read
     * it to choose between replacing and appending.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * The query of the current search, used by load-more.
     */
    private String currentQuery;

    /**
     * Index of the group of three currently shown from smartLikeBookList; group n covers items 3n
     * to 3n+2.
     */
    int smartLikePage = 0;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through the search component; every later call on mPresenter
        // relies on this having run.
        BookSearchComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //界面留屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The animations must exist before the keyboard listener below can start them.
        initAnimations();

        setupViews();

        // The history list slides in when the keyboard shows, but only if it has entries, and
        // slides out when the keyboard hides.
        KeyboardVisibilityHelper.setKeyboardVisibilityListener(this, new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                LogUtils.debugInfo(TAG, "keyBoardShow:" + keyboardHeight);
                if (!historyAdapter.getData().isEmpty()) {
                    rvHistoryText.startAnimation(showAnimation);
                    rvHistoryText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                LogUtils.debugInfo(TAG, "keyBoardHide:" + keyboardHeight);
                if (rvHistoryText.getVisibility() == View.VISIBLE) {
                    rvHistoryText.startAnimation(hideAnimation);
                    rvHistoryText.setVisibility(View.GONE);
                }
            }
        });

        // Requested after all adapters are set up, so the presenter's callbacks find the lists
        // ready.
        loadInitialData();
    }

    private void setupViews() {
        rvHotText.setLayoutManager(new GridLayoutManager(this, 2));
        SpaceItemDecoration decoration = new SpaceItemDecoration(ArmsUtils.dip2px(this, 10));
        rvHotText.addItemDecoration(decoration);
        rvHotText.setAdapter(hotkeyAdapter);
        hotkeyAdapter.setOnItemClickListener((view, viewType, data, position) -> onHotkeyClick(view, viewType, data, position));

        rvHistoryText.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvHistoryText.addItemDecoration(dividerItemDecoration);
        rvHistoryText.setAdapter(historyAdapter);
        // Inflated with rvHistoryText as parent only for layout params (attach is false); the
        // adapter attaches it as a header holding the clear button.
        View hView = LayoutInflater.from(this).inflate(R.layout.layout_book_search_history_head, rvHistoryText, false);

        historyAdapter.addHeaderView(hView);
        QMUIRoundButton btnClear = hView.findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(v -> onClearHistoryClick(v));
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));

        rvSmartLikeBooks.setLayoutManager(new LinearLayoutManager(this));
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvSmartLikeBooks.addItemDecoration(dividerItemDecoration);
        smartLikeBooksAdapter = new BaseBookInfoAdapter(new ArrayList<>(), R.layout.item_search_smart_like_book);
        rvSmartLikeBooks.setAdapter(smartLikeBooksAdapter);
        smartLikeBooksAdapter.setOnItemClickListener((view, viewType, data, position) -> onSmartBookClick(view, viewType, data, position));

        rvSmartText.setLayoutManager(new LinearLayoutManager(this));
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvSmartText.addItemDecoration(dividerItemDecoration);
        rvSmartText.setAdapter(smartTipAdapter);
        smartTipAdapter.setOnItemClickListener((view, viewType, data, position) -> onSmartTipClick(view, viewType, data, position));

        rvResultSmartTips.setLayoutManager(new LinearLayoutManager(this));
        ColorDividerDecoration colorDividerItemDecoration = new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0);
        rvResultSmartTips.addItemDecoration(colorDividerItemDecoration);
        // bindToRecyclerView attaches the adapter and lets it manage the empty view and load-more
        // footer; load-more stays off until a full page arrives in showSearchResults.
        resultAdapter.bindToRecyclerView(rvResultSmartTips);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> onResultItemClick(adapter, view, position));
        resultAdapter.setEnableLoadMore(false);
        resultAdapter.setEmptyView(createEmptyView());
        initFeedbackButton();

        adHeaderLayout = new LinearLayout(this);
        adHeaderLayout.setGravity(Gravity.CENTER);
        adHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        resultAdapter.addHeaderView(adHeaderLayout);

        resultAdapter.setOnLoadMoreListener(this, rvResultSmartTips);


        //输入框事件
        etSearchInput.setOnClickListener(v -> onSearchInputClick(v));

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tips are fetched on every edit until a search is submitted, and afterwards only
                // when the field is cleared. Because search() sets the flag before it calls
                // setText, filling the field from a hot key or history row does not trigger a tip
                // request.
                if (TextUtils.isEmpty(s.toString()) || !isSearchSubmitted) {
                    mPresenter.fetchSmartTips(s.toString(), searchType);
                }
            }
        });

        etSearchInput.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String type;
                // Tabs are matched by their text against the string resources, and any other tab
                // maps to "all".
                if (TextUtils.equals(tab.getText(), getResources().getString(R.string.book_name))) {
                    type = "book_name";
                } else if (TextUtils.equals(tab.getText(), getResources().getString(R.string.book_author))) {
                    type = "book_author";
                } else {
                    type = "all";
                }
                // Re-searches only when the type actually changes; search() stops early if the
                // field is empty.
                if (!TextUtils.equals(type, searchType)) {
                    searchType = type;
                    search(etSearchInput.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void onHotkeyClick(View view, int viewType, String data, int position) {
        search(data);
    }

    private void onClearHistoryClick(View v) {
        mPresenter.requestSearchConfig();
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // FastClickUtil drops repeated taps that arrive in quick succession.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        search(historyAdapter.getItem(position));
    }

    private void onSmartBookClick(View view, int viewType, BookInfoBean data, int position) {
        openBookDetails(data);
    }

    private void onSmartTipClick(View view, int viewType, Object data, int position) {
        // Only tip beans trigger a search, and the bean's toString() is used as the query text.
        if (data instanceof BookSearchSmartTipBean) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            search(data.toString());
        }
    }

    private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        openBookDetails(resultAdapter.getItem(position));
    }


    private void onSearchInputClick(View v) {
        isSearchSubmitted = false;
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Both enter and search keys submit, and they return true even when debounced so the key
        // is consumed; other keys return false and the field handles them.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (FastClickUtil.isFastClick()) {
                return true;
            }
            search(etSearchInput.getText().toString());
            return true;
        }
        return false;
    }

    private View createEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_book_search, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_tip);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.empt_book_search_no_data));
        // Both spans cover characters 9 up to 17 (end exclusive) of the resource string, so the
        // string must have at least 17 characters or setSpan throws IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new UnderlineSpan(), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF30E1D7")), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableStringBuilder);
        tvTip.setOnClickListener(v -> onEmptyViewClick(v));
        return emptyView;
    }


    private void onEmptyViewClick(View v) {
        showAddBookDialog(etSearchInput.getText().toString(), null);
    }


    private void initFeedbackButton() {
        QMUIRoundButton button = findViewById(R.id.tv_book_feedback);
        // Gives the feedback button the same underline and colour styling as the empty view's tip.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.empt_book_search_no_data));
        spannableStringBuilder.setSpan(new UnderlineSpan(), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF30E1D7")), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(spannableStringBuilder);

        button.setOnClickListener(v -> onFeedbackClick(v));
    }

    private void onFeedbackClick(View v) {
        showAddBookDialog(etSearchInput.getText().toString(), null);
    }

    @Override
    public void showAddBookDialog(String name, String author) {
        // The dialog's listener passes the name and author as edited by the user to
        // commitBookInfo, not the values prefilled here.
        new BookInfoCommitDialog.Builder(this)
                .setBookName(name)
                .setBookAuthor(author)
                .setOnBookInfoCommitListener((n, a) -> commitBookInfo(n, a))
                .build()
                .show();
    }


    private void commitBookInfo(String name, String author) {
        mPresenter.submitBookRequest(name, author);
    }


    private void openBookDetails(BookInfoBean bookInfoBean) {
        // Opens the details route with the selected book passed as a parcelable under the key
        // "book".
        ARouter.getInstance()
                .build("/tingshuo/activity/book_details")
                .withParcelable("book", bookInfoBean)
                .navigation();
    }


    private void search(String quary) {
        //刷新搜索内容
        DeviceUtils.hideSoftKeyboard(this, getCurrentFocus());

        if (TextUtils.isEmpty(quary)) {
            return;
        }


        // Set before setText below, so the afterTextChanged fired by that call does not request
        // tips.
        if (!isSearchSubmitted) {
            isSearchSubmitted = true;
        }

        // The field is rewritten only when it differs from the query, and the caret is then moved
        // to the end.
        if (!TextUtils.equals(quary, etSearchInput.getText().toString()))

        {
            etSearchInput.setText(quary);
            etSearchInput.setSelection(etSearchInput.getText().length());
        }


        // Order matters: showResultsLoading reads pageIndex to show the full-list spinner, and
        // currentQuery must be stored before any load-more can use it.
        pageIndex = 1;
        currentQuery = quary;
        showResultsLoading();
        mPresenter.loadSearchBooks(quary, searchType, pageIndex, pageSize);
    }

    private void loadMoreResults() {
        // Incremented before the request; showSearchError rolls it back if this page fails.
        pageIndex++;
        // The query is the text of the first page, not whatever the field holds now.
        mPresenter.loadSearchBooks(currentQuery, searchType, pageIndex, pageSize);
    }


    private void loadInitialData() {
        mPresenter.loadSearchPage();

        mPresenter.loadSearchAd(this);
    }

    @Override
    public void showLoading() {
        // Only the smart-like list shows a loading state here.
        rlSmartLikeBooks.showLoading();
    }

    @Override
    public void hideLoading() {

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


    @OnClick({R.id.tv_search_cancel, R.id.tv_smart_like_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.tv_smart_like_refresh:
                refreshSmartLikeBooks();
                break;
        }
    }

    /**
     * Example with 7 books: group 1 gives from 3, and 5 < 7 shows items 3 to 5; group 2 gives from
     * 6, and 8 < 7 fails, so item 6 is shown alone; group 3 gives from 9 >= 7, which wraps to 0
     * and shows items 0 to 2.
     */
    private void refreshSmartLikeBooks() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        smartLikePage += 1;

        int from = smartLikePage * 3;
        if (from >= smartLikeBookList.size()) {
            from = 0;
            smartLikePage = 0;
        }

        if (from + 2 < smartLikeBookList.size()) {
            smartLikeBooksAdapter.replaceData(smartLikeBookList.subList(from, from + 3));
        } else {
            smartLikeBooksAdapter.replaceData(smartLikeBookList.subList(from, smartLikeBookList.size()));
        }

    }

    @Override
    public void showSearchHints(SearchRespose searchRespose) {
        // The hot key list is changed in place through getInfos() and then refreshed.
        hotkeyAdapter.getInfos().clear();
        hotkeyAdapter.getInfos().addAll(searchRespose.getHotSearchInfo());
        hotkeyAdapter.notifyDataSetChanged();

        historyAdapter.replaceData(searchRespose.getHistorySearchInfo());
        // Only hides an empty history; showing it is left to the keyboard listener.
        if (historyAdapter.getData().isEmpty()) {
            rvHistoryText.setVisibility(View.GONE);
        }

    }

    @Override
    public void stopSmartLikeRefresh() {
        rlSmartLikeBooks.showError();
    }

    @Override
    public void showSmartTips(List<BookSearchSmartTipBean> smartTips, String searchContent) {

        smartTipAdapter.getInfos().clear();
        // Tips are kept only if the list is non-empty and the field still has text, and the tip
        // panel is made visible only while no search is submitted.
        if (smartTips != null && !smartTips.isEmpty() && !TextUtils.isEmpty(etSearchInput.getText())) {
            smartTipAdapter.getInfos().addAll(smartTips);
            if (!isSearchSubmitted) {
                rlSmartText.setVisibility(View.VISIBLE);
            }
        } else {
            rlSmartText.setVisibility(View.GONE);
            // Empty content means the field was cleared, so results are hidden and the flag is
            // reset so that tips resume.
            if (TextUtils.isEmpty(searchContent)) {
                layoutResults.setVisibility(View.GONE);
                isSearchSubmitted = false;
            }
        }

        rlSmartText.showContent();
        smartTipAdapter.setKeyWord(searchContent);
        smartTipAdapter.notifyDataSetChanged();

    }

    @Override
    public void showSearchResults(List<BookInfoBean> results, String requestSearchType) {
        // Drops a late reply for a type that is no longer selected, for example an "all" reply
        // arriving after switching to the author tab.
        if (!TextUtils.equals(requestSearchType, searchType)) {
            return;
        }
        // Page 1 replaces the list and scrolls to the top; later pages append and end the
        // adapter's load-more state.
        if (pageIndex == 1) {
            resultAdapter.getData().clear();
            rvResultSmartTips.scrollToPosition(0);
        } else {
            resultAdapter.loadMoreComplete();
        }


        layoutResults.setVisibility(View.VISIBLE);

        if (results != null && !results.isEmpty()) {
            resultAdapter.getData().addAll(results);
        }

        rlResults.showContent();
        // A full page enables load-more and a short page marks the last one: with pageSize 20, 20
        // results turn it on and 13 turn it off.
        if (results.size() >= pageSize) {
            resultAdapter.setEnableLoadMore(true);
        } else {
            resultAdapter.setEnableLoadMore(false);
        }

        resultAdapter.notifyDataSetChanged();
        // The ad is requested again after every page of results.
        mPresenter.loadSearchAd(this);

    }

    @Override
    public void showSearchError() {
        // A first-page failure shows the error state; a later-page failure rolls pageIndex back so
        // a retry asks for the same page again.
        if (pageIndex == 1) {
            layoutResults.setVisibility(View.VISIBLE);
            rlResults.showError();
        } else {
            pageIndex--;
            resultAdapter.loadMoreFail();
        }

    }

    @Override
    public void retrySearch() {
        // Retry reloads the initial page data and the ad, not the last query.
        loadInitialData();
    }

    public void showResultsLoading() {
        // Hides the tips; the full spinner shows only for page 1, because later pages use the
        // adapter's footer.
        rlSmartText.setVisibility(View.GONE);
        layoutResults.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            rlResults.showLoading();
        }
    }

    @Override
    public void showSmartLikeBooks(List<BookInfoBean> bookInfoBeans) {
        if (bookInfoBeans.isEmpty()) {
            layoutSmartLikeBooksTitle.setVisibility(View.GONE);
            rlSmartLikeBooks.setVisibility(View.GONE);
        } else {
            layoutSmartLikeBooksTitle.setVisibility(View.VISIBLE);
            rlSmartLikeBooks.setVisibility(View.VISIBLE);
            smartLikeBookList.clear();
            smartLikeBookList.addAll(bookInfoBeans);
            smartLikePage = 0;
            // With more than three books, the first three are shown and the refresh control
            // appears; otherwise all of them are shown.
            if (smartLikeBookList.size() > 3) {
                tvSmartLikeRefresh.setVisibility(View.VISIBLE);
                smartLikeBooksAdapter.replaceData(bookInfoBeans.subList(0, 3));
            } else {
                tvSmartLikeRefresh.setVisibility(View.GONE);
                smartLikeBooksAdapter.replaceData(bookInfoBeans);
            }

            // Checks the adapter's data after the replace to pick between the empty and content
            // states.
            if (smartLikeBooksAdapter.getInfos().isEmpty()) {
                rlSmartLikeBooks.showEmpty();
            } else {
                rlSmartLikeBooks.showContent();
            }
        }
    }

    @Override
    public void stopSmartLikeRefreshOnError() {
        rlSmartLikeBooks.showError();
    }


    @Override
    public void loadAdViewSuccess(View view) {
        // Ignores a null view, or a callback that arrives before setupViews has built the header.
        if (view == null || adHeaderLayout == null) {
            return;
        }
        adHeaderLayout.removeAllViews();
        adHeaderLayout.addView(view);

        // The ad object is read from the view's R.id.tag_ad tag, and showAD() is called only when
        // it is a BaseAd.
        Object ad = view.getTag(R.id.tag_ad);
        if (ad instanceof BaseAd) {
            ((BaseAd) ad).showAD();
        }
    }

    @Override
    @MainThread
    public void clearAdView() {
        if (adHeaderLayout != null) {
            adHeaderLayout.removeAllViews();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        loadMoreResults();
    }

    /**
     * Show slides the view down from one of its own heights above into place, and hide reverses
     * that; each takes 300 ms.
     */
    private void initAnimations() {
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        showAnimation.setDuration(300);

        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        hideAnimation.setDuration(300);
    }
}
