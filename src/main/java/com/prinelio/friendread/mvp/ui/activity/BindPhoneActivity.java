/*
 * Screen for attaching a phone number to the account: the user types a number, requests a
 * verification code through the send-code widget, then submits the number and the code. Dagger
 * injects BindPhonePresenter with this activity as its view. The activity checks the input fields
 * itself, and the presenter reports back through showLoading/hideLoading, onSendCodeSuccess and
 * onBindResult. On a successful bind it posts a UserInfoEvent, returns RESULT_OK to the caller and
 * closes. If the number is already bound, it offers a jump to the login route. A delivered
 * BindPhoneEvent also closes the screen.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zchu.reader.utils.ToastUtils;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.component.BindPhoneComponent;
import com.prinelio.friendread.lib.qmuiteam.QMUITipDialogHelper;
import com.prinelio.friendread.mvp.contract.BindPhoneContract.BindPhoneView;
import com.prinelio.friendread.mvp.presenter.BindPhonePresenter;
import com.prinelio.friendread.widget.SendVerificationCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter opens this screen by this string path, so callers need no class reference.
 */
@Route(path = "/tingshuo/activity/bind_phone")
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView {
    /**
     * Must be created in initData before the presenter calls showLoading or hideLoading, because
     * both use it directly.
     */
    private QMUITipDialogHelper.TipDialog loadingHelper;

    @BindView(R.id.bind_phone_sure_btn)
    QMUIRoundButton sure_btn;
    @BindView(R.id.bind_phone_input_phone_edit)
    EditText phone_edit;
    @BindView(R.id.bind_phone_verification_code_edit)
    EditText code_edit;
    @BindView(R.id.toolbar_title)
    TextView title_tv;
    @BindView(R.id.bind_phone_send_code_btn)
    SendVerificationCodeView sendVerificationCodeView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter is only set once this component injects the activity; the activity itself is
        // passed as the presenter's view.
        BindPhoneComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain every id bound in BindPhoneActivity_ViewBinding, since
        // the binding throws when a required view is missing.
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_tv.setText("绑定手机");
        // The widget gets isPhoneValid as its trigger check and requestVerificationCode as its
        // start action; both read the phone field at the moment they run, not at setup time.
        sendVerificationCodeView.setTriggerChecker(()->
                isPhoneValid())
                .setStartListener(()-> requestVerificationCode());
        loadingHelper = QMUITipDialogHelper.create(this);
    }

    /**
     * Accepts any text of exactly 11 characters; characters are not checked for digits. For
     * example, a 10-character entry gets the incomplete-number toast and an empty field gets the
     * enter-number toast, and both return false. Each failing case shows its own toast, so callers
     * only need the boolean.
     */
    private boolean isPhoneValid(){
        String phone = phone_edit.getText().toString();
        if (!TextUtils.isEmpty(phone)){
            if (phone.length() == 11){
                return true;
            }else {
                ToastUtils.displayText(getApplicationContext(), "请输入完整的手机号");
            }
        }else {
            ToastUtils.displayText(getApplicationContext(), "请输入手机号");
        }
        return false;
    }

    private void requestVerificationCode() {
        // The raw field text is sent without trimming.
        mPresenter.sendCode(phone_edit.getText().toString());
    }

    /**
     * The toolbar back view and the confirm button both reach this handler through the view
     * binding.
     */
    @OnClick({R.id.toolbar_back, R.id.bind_phone_sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.bind_phone_sure_btn:
                // On submit only emptiness is checked for each field; the 11-character rule of
                // isPhoneValid is not applied here.
                String phone = phone_edit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.displayText(getApplicationContext(), "请输入手机号");
                    return;
                }

                String code = code_edit.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.displayText(getApplicationContext(), "请输入验证号");
                    return;
                }

                // The outcome comes back asynchronously through onBindResult.
                mPresenter.bindPhone(phone, code);
                break;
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
        // A null message throws here before any snackbar is shown.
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
    public void onSendCodeSuccess() {
        ArmsUtils.snackbarText("发送验证码成功");
    }

    @Override
    public void onBindResult(String result) {
        // Only these three exact result strings are handled; any other string leaves the screen
        // unchanged.
        switch (result){
            case "已被绑定":
                // Already-bound case: the dialog offers cancel or a jump to the login route. This
                // screen stays open in both cases.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setMessage("该手机号已经被绑定,是否切换?")
                        .addAction("取消", (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .addAction(0, "账号登录", 2, (dialog, index) -> {
                            dialog.dismiss();
                            ARouter.getInstance().build("/tingshuo/activity/login").navigation();
                        })
                        .show();
                break;
            case "绑定成功":
                ToastUtils.displayText(getApplicationContext(), "绑定成功");
                // The event goes out before the activity finishes, so subscribers can refresh user
                // info. RESULT_OK tells a caller that used startActivityForResult that binding
                // succeeded.
                EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
                setResult(Activity.RESULT_OK);
                killMyself();
                break;
            case "绑定失败":
                ArmsUtils.snackbarText("绑定失败");
                break;
        }
    }

    /**
     * Finishes this screen when a BindPhoneEvent is posted. It only receives events while the
     * activity is registered with the default EventBus.
     */
    @Subscribe
    public void onPhoneLogin(EventBusTags.BindPhoneEvent event){
        finish();
    }
}
