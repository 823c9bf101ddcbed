/*
 * Hosts a book list screen. It reads a type and an optional title from the launching intent, and
 * shows the title in the toolbar when one is given. On first creation it adds a
 * CommonBookListFragment built from that type into the fragment container. The fragment is added
 * only when there is no saved state, because the fragment manager puts it back by itself after the
 * activity is recreated.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.prinelio.friendread.R;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;

@Route(path = "/tingshuo/activity/book_vip")
public class BookVipActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private int bookType;
    private String title;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_vip;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to 3 when the intent carries no "type" extra.
        bookType = getIntent().getIntExtra("type", 3);
        title = getIntent().getStringExtra("title");

        if (savedInstanceState == null) {
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            }
            CommonBookListFragment fragment = CommonBookListFragment.newInstance(bookType);
            // The fragment is tagged with its simple class name, so it can be found later by that
            // tag.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getContainerId(), fragment, fragment.getClass().getSimpleName())
                    .commit();
        }

    }

    private int getContainerId() {
        return R.id.fragment_content;
    }
}
