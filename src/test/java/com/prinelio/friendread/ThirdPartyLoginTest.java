/*
 * Tests the login screen's QQ path against the test server. With no platform signed in, the app
 * only shows a toast. With a QQ answer injected into the presenter's listener, an unknown user is
 * sent to bind a phone, enters the code the server sent, and ends up logged in to a new account
 * linked to that QQ union id.
 */
package com.prinelio.friendread;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** QQ / WeChat login: the sign-in SDK's answer, and binding a phone when the server knows no such user. */
public class ThirdPartyLoginTest extends ServerTestBase {

    @Test
    public void qqButtonReportsThatNoPlatformIsSignedIn() throws Exception {
        login();
        LoginTest.openMain();
        LoginInputPhoneActivity screen = LoginTest.openLogin();
        screen.findViewById(R.id.btn_login_qq).performClick();
        // Any toast ends the wait, but its text must mention qq, and a zero third-login count
        // shows the app stopped before calling the server.
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("qq"));
        assertEquals(0, server.hits("v2/app/login/third-login"));
    }

    @Test
    public void unknownQqUserBindsAPhoneAndLogsIn() throws Exception {
        login();
        LoginTest.openMain();
        LoginInputPhoneActivity screen = LoginTest.openLogin();
        // What the SDK answers for a signed-in QQ user.
        Map<String, String> answer = new HashMap<>();
        answer.put("unionid", "qq-union-1");
        answer.put("openid", "qq-open-1");
        answer.put("name", "读书人");
        answer.put("gender", "男");
        answer.put("profile_image_url", "https://qq.example/head/1.png");
        // The presenter's private auth listener is read by reflection and called directly, so the
        // steps after a QQ sign-in run without the sign-in SDK producing an answer.
        Object presenter = ReflectionHelpers.getField(screen, "mPresenter");
        UMAuthListener listener = ReflectionHelpers.getField(presenter, "authListener");
        listener.onComplete(SHARE_MEDIA.QQ, 2, answer);
        // The server knows no account for this QQ user, so after one third-login call the app
        // reopens the phone screen with k_bind_phone set and a binding title.
        LoginInputPhoneActivity bindScreen = openNext(LoginInputPhoneActivity.class);
        assertEquals(1, server.hits("v2/app/login/third-login"));
        assertTrue(bindScreen.getIntent().getBooleanExtra("k_bind_phone", false));
        assertEquals("绑定手机号", ((TextView) bindScreen.findViewById(R.id.toolbar_title)).getText().toString());
        LoginCodeActivity codeScreen = LoginTest.sendCode(bindScreen, LoginTest.PHONE);
        ((TextView) codeScreen.findViewById(R.id.et_input_code)).setText(LoginTest.sentCode(server, LoginTest.PHONE, "1"));
        codeScreen.findViewById(R.id.btn_login).performClick();
        // Binding logs the user in, so the code screen, the bind screen and the first login screen
        // must all finish.
        assertTrue(idleUntil(() -> codeScreen.isFinishing() && bindScreen.isFinishing() && screen.isFinishing()));
        // The account is found by qq_id equal to the unionid, not the openid. The bound phone
        // becomes user_name, the SDK's name becomes the nickname, and the cached user id matches
        // the new account.
        JsonObject account = State.find(server.state.users(), "qq_id", "qq-union-1");
        assertEquals(LoginTest.PHONE, State.str(account, "user_name"));
        assertEquals("读书人", State.str(account, "user_nick"));
        assertEquals(State.str(account, "id"), LoginCacheUtil.getUserId());
    }
}
