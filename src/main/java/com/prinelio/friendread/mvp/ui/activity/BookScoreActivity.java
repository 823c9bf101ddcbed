/*
 * Lets the user write a comment with a star score for the book passed as the "book_id" intent
 * extra. initData sets the title and reads the id; a menu item added in onCreateOptionsMenu calls
 * sendScore, which hands the id, the typed text and the star mark to the presenter. The presenter
 * drives the loading dialog and messages through the view methods, and can close the screen
 * through killMyself.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.DaggerBookScoreComponent;
import com.prinelio.friendread.mvp.contract.BookScoreContract;
import com.prinelio.friendread.mvp.presenter.BookScorePresenter;
import com.prinelio.friendread.widget.StarBar;

/**
 * 为专辑打分
 */
@Route(path = "/tingshuo/activity/book_score", extras = 1)

public class BookScoreActivity extends BaseActivity<BookScorePresenter> implements BookScoreContract.View {
    /**
     * Read in initData and sent with every score; the screen stays open even when it is empty.
     */
    String bookId;
    private QMUITipDialog loadingDialog;

    @BindView(R.id.sb_book_star)
    StarBar sbBookStar;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookScoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_score; //视图
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("写评论");
        bookId = getIntent().getStringExtra("book_id");
        if (TextUtils.isEmpty(bookId)) {
            // An empty id only ends initData early; nothing else depends on it here, so sending
            // stays possible.
            return;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The dialog only exists after showLoading, so this expects showLoading to have run first;
        // dismiss removes the dialog rather than only hiding it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single "发送" item with id 2, shown in the toolbar when there is room;
        // onOptionsItemSelected matches on that id.
        menu.add(Menu.NONE, 2, Menu.NONE, "发送").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item with id 2 triggers a submission; all other items fall through to the
        // base class.
        if (item.getItemId() == 2) {
            sendScore();
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendScore(){
        // The text is passed as typed and the star mark as the bar reports it.
        mPresenter.submitScore(bookId, etContent.getText().toString(), sbBookStar.getStarMark());
    }
}
