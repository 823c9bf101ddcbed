/*
 * Checks password login and the reset reached from it. `account` seeds the server with a user for
 * `PHONE` and an MD5 password entry, and `openPasswordLogin` goes from Main through the phone
 * screen to the password screen with the phone filled in. A right password finishes the screen,
 * stores the account's id and keeps the plain password. A wrong one leaves the earlier user id in
 * place. The reset screen sends a type-2 code, refuses a three-character password without a reset
 * request, and then stores the MD5 of the accepted password on the server.
 */
package com.prinelio.friendread;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.login.LoginActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;
import com.prinelio.friendread.mvp.ui.login.RegisterActivity;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.Md5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Password login (from the phone screen's password key) and the password reset it leads to. */
public class PasswordTest extends ServerTestBase {

    /**
     * The same phone number `LoginTest` uses, so its `sentCode` helper finds codes sent to it.
     */
    static final String PHONE = LoginTest.PHONE;

    /** An account of the phone on the server, with this password (kept as MD5, as the app sends it). */
    JsonObject account(String password) {
        // A fresh server user that is then given the phone as its user name; the matching password
        // lives in a separate `passwords` array.
        JsonObject user = server.state.newUser(null);
        user.remove("device");
        user.addProperty("user_name", PHONE);
        JsonObject entry = new JsonObject();
        entry.addProperty("mobile", PHONE);
        // Stored as the MD5 of the plain text, so the server can compare it with what the app
        // sends.
        entry.addProperty("pass_word", Md5Utils.md5(password));
        server.state.array("passwords").add(entry);
        return user;
    }

    LoginActivity openPasswordLogin() throws Exception {
        // The `login()` user is the one the wrong-password test calls the tourist; its id is what
        // must survive a failed login.
        login();
        LoginTest.openMain();
        LoginInputPhoneActivity phoneScreen = LoginTest.openLogin();
        phoneScreen.findViewById(R.id.btn_login_password).performClick();
        LoginActivity screen = openNext(LoginActivity.class);
        ((TextView) screen.findViewById(R.id.tv_phone)).setText(PHONE);
        return screen;
    }

    /**
     * Static so any activity's text field can be filled by id, with no typing events.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void rightPasswordLogsInAndKeepsThePassword() throws Exception {
        JsonObject account = account("secret1");
        LoginActivity screen = openPasswordLogin();
        type(screen, R.id.et_input_password, "secret1");
        screen.findViewById(R.id.btn_login).performClick();
        assertTrue(idleUntil(screen::isFinishing));
        // The cached user id switches from the earlier user to the account's server id.
        assertEquals(State.str(account, "id"), LoginCacheUtil.getUserId());
        // The cached password is the plain text, not the MD5 sent to the server.
        assertEquals("secret1", LoginCacheUtil.getPassword());
    }

    @Test
    public void wrongPasswordKeepsTheScreenAndTheTourist() throws Exception {
        account("secret1");
        LoginActivity screen = openPasswordLogin();
        String tourist = LoginCacheUtil.getUserId();
        type(screen, R.id.et_input_password, "secret2");
        screen.findViewById(R.id.btn_login).performClick();
        // Waits for exactly one login request, then for the latest dialog to close, so the screen
        // is checked after the failed answer and not before it.
        assertTrue(idleUntil(() -> server.hits("v2/app/login/login") == 1));
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(screen.isFinishing());
        assertEquals(tourist, LoginCacheUtil.getUserId());
    }

    @Test
    public void resetTakesATypeTwoCodeAndRefusesAShortPassword() throws Exception {
        account("secret1");
        LoginActivity login = openPasswordLogin();
        login.findViewById(R.id.tv_forget_password).performClick();
        RegisterActivity screen = openNext(RegisterActivity.class);
        // The reset screen shows the phone masked in the middle, here `138****5678`.
        assertEquals("138****5678", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        screen.findViewById(R.id.tv_send_code).performClick();
        // The sent notice shows once the answer has come, so it cannot replace the check's notice below.
        assertTrue(idleUntil(() -> findText(screen.getWindow().getDecorView(), "短信发送成功") != null));
        // Takes the code the server sent to `PHONE` with type `"2"`, so a code of another type
        // would not be found.
        type(screen, R.id.et_input_code, LoginTest.sentCode(server, PHONE, "2"));
        type(screen, R.id.et_input_password, "abc");
        // Zeroes the static last-click time before each tap, so a check against the previous click
        // cannot drop this one.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        screen.findViewById(R.id.btn_login).performClick();
        assertTrue(idleUntil(() -> findText(screen.getWindow().getDecorView(), "密码长度不能少于6位数") != null));
        // The three-character password is refused on the device: no reset request reaches the
        // server.
        assertEquals(0, server.hits("app/login/login-reset"));
        type(screen, R.id.et_input_password, "newpass1");
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        screen.findViewById(R.id.btn_login).performClick();
        assertTrue(idleUntil(screen::isFinishing));
        // The server's password entry for the phone now holds the MD5 of the new password.
        assertEquals(Md5Utils.md5("newpass1"), State.str(State.find(server.state.array("passwords"), "mobile", PHONE), "pass_word"));
    }
}
