/*
 * Shows a web page inside the app. initData finds the three views, puts the title extra in the
 * toolbar, enables JavaScript and DOM storage, and loads the url extra only when it is non-empty.
 * The chrome client drives the progress bar and fills the toolbar from the page title only while
 * no title extra was given. Back steps through page history before leaving the activity, and
 * onDestroy releases the WebView before the base teardown.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.prinelio.friendread.R;

/**
 * In-app web page: loads the "url" extra under a title bar showing the "title" extra, or the
 * page's own title when none is given. Back goes back in the page history first.
 */
@Route(path = "/tingshuo/activity/webview")
public class WebViewActivity extends BaseActivity {

    WebView webView;
    ProgressBar progressBar;
    TextView tvTitle;

    /**
     * Left empty because this activity has no injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must hold toolbar_title, progress_bar and webview, which initData looks up
        // by id.
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.toolbar_title);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webview);
        // A missing extra gives null, which the isEmpty check in onReceivedTitle treats like an
        // empty title.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links loading in this WebView rather than opening
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress 40 shows the bar at 40; reaching 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
