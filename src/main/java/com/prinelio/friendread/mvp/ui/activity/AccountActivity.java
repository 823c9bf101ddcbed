/*
 * Shows and edits the account bindings of one user passed in the intent. initData reads the user,
 * draws the three rows through showUser and attaches the click handlers. Unbinding goes through a
 * confirmation dialog to AccountPresenter.untieAccount, whose success comes back as onUntied; that
 * method edits the local user copy and redraws. A user object arriving over EventBus with the same
 * id replaces the copy wholesale.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.component.AccountComponent;
import com.prinelio.friendread.lib.qmuiteam.QMUITipDialogHelper;
import com.prinelio.friendread.mvp.contract.AccountContract;
import com.prinelio.friendread.mvp.presenter.AccountPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Account manager for the user Mine passes ("user"): the bound phone (binding one when there is
 * none), WeChat and QQ (a bound one can be unbound), and switching to another account.
 */
@Route(path = "/tingshuo/activity/account_manager")
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.AccountView {

    TextView tvPhone;
    TextView tvWx;
    TextView tvQq;

    /**
     * Local copy that every label and every click check reads; it changes only in onUntied and
     * onUserInfo.
     */
    private UserInfoBean user;
    private QMUITipDialogHelper.TipDialog loadingHelper;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AccountComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPhone = findViewById(R.id.tv_account_phone);
        tvWx = findViewById(R.id.tv_account_wx);
        tvQq = findViewById(R.id.tv_account_qq);
        loadingHelper = QMUITipDialogHelper.create(this);
        // getParcelableExtra gives null when no "user" extra was sent, and showUser and every
        // click handler dereference user, so the caller must pass it.
        user = getIntent().getParcelableExtra("user");
        showUser();
        findViewById(R.id.lv_account_phone).setOnClickListener(v -> {
            // The phone row acts only while no phone is bound; with a user_name present, a tap
            // does nothing, as this screen has no unbind path for the phone.
            if (TextUtils.isEmpty(user.getUser_name())) {
                ARouter.getInstance().build("/tingshuo/activity/bind_phone").navigation();
            }
        });
        findViewById(R.id.lv_account_wx).setOnClickListener(v -> {
            // Only a bound account offers unbinding. The platform label goes into the dialog text,
            // and the type constant is what the presenter receives.
            if (user.getIs_wx() == UserInfoBean.TYPE_BIND_ACCOUNT) {
                confirmUntie("微信", UserInfoBean.TYPE_BIND_WEIXIN);
            }
        });
        findViewById(R.id.lv_account_qq).setOnClickListener(v -> {
            if (user.getIs_qq() == UserInfoBean.TYPE_BIND_ACCOUNT) {
                confirmUntie("QQ", UserInfoBean.TYPE_BIND_QQ);
            }
        });
        // Opens the login screen on top of this one; this screen is not finished here.
        findViewById(R.id.btn_switch_account).setOnClickListener(v ->
                ARouter.getInstance().build("/tingshuo/activity/login").navigation());
    }

    private void showUser() {
        tvPhone.setText(TextUtils.isEmpty(user.getUser_name()) ? "未绑定" : user.getUser_name());
        tvWx.setText(user.getIs_wx() == UserInfoBean.TYPE_BIND_ACCOUNT ? "已绑定" : "未绑定");
        tvQq.setText(user.getIs_qq() == UserInfoBean.TYPE_BIND_ACCOUNT ? "已绑定" : "未绑定");
    }

    private void confirmUntie(String platform, String type) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定解除" + platform + "绑定?")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "解绑", 2, (dialog, index) -> {
                    // The dialog is dismissed first, and then the presenter is asked to unbind;
                    // the result arrives later through onUntied.
                    dialog.dismiss();
                    mPresenter.untieAccount(type);
                })
                .show();
    }

    @Override
    public void onUntied(String type) {
        // Any type other than the WeChat constant is treated as QQ, so only the two constants used
        // in confirmUntie should reach this method.
        if (UserInfoBean.TYPE_BIND_WEIXIN.equals(type)) {
            user.setIs_wx(UserInfoBean.TYPE_UNBIND_ACCOUNT);
        } else {
            user.setIs_qq(UserInfoBean.TYPE_UNBIND_ACCOUNT);
        }
        showUser();
        ArmsUtils.snackbarText("解绑成功");
    }

    /** Mine posts the user it reloaded (after a bind or an unbind). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfo(UserInfoBean userInfo) {
        // TextUtils.equals is null-aware and also matches two null ids. A user with a different id
        // is ignored, so an event about another account does not overwrite this screen.
        if (TextUtils.equals(userInfo.getId(), user.getId())) {
            user = userInfo;
            showUser();
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void hideLoading() {
        loadingHelper.hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
