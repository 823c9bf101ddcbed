/*
 * Covers phone login from the tourist session that login() starts: sending the SMS code, opening
 * the code screen, checking the code and what Mine shows afterwards. The static helpers openMain,
 * openLogin, sentCode and sendCode build that path step by step and are static so other tests can
 * call them. sentCode reads the code the stub server recorded, so a test can enter the right code
 * or one that is certain to be wrong. The last two tests put a book on the tourist's shelf, so
 * logging in raises the merge offer, and check what happens when Main is still open or has already
 * been destroyed.
 */
package com.prinelio.friendread;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;
import com.prinelio.friendread.utils.DeviceUtils2;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.TSUrlSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by phone: the SMS code, its countdown, the code screen and what Mine shows after. */
public class LoginTest extends ServerTestBase {

    /**
     * Eleven digits, and after a successful login the server account is looked up by this value as
     * its user_name.
     */
    static final String PHONE = "13812345678";

    /** Main with Mine loaded (it fetches the client config the login screen links to). */
    static MainActivity openMain() throws InterruptedException {
        // Granted before Main is created; the test that builds Main by itself grants the same
        // permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        // Waits until the client config is cached, because the agreement test compares the link's
        // URL with it.
        assertTrue(idleUntil(() -> LoginCacheUtil.getClientConfig() != null));
        return main;
    }

    /** Opens the login route, as Mine, book details or VIP do. */
    static LoginInputPhoneActivity openLogin() throws InterruptedException {
        ARouter.getInstance().build("/tingshuo/activity/login").navigation();
        return openNext(LoginInputPhoneActivity.class);
    }

    /** The code last sent to the phone for this use. */
    static String sentCode(stubserver.StubServer server, String phone, String type) {
        // Scans the server's sms_codes log in array order and returns the first entry whose mobile
        // and type both match, or null when there is none. Every caller here uses type "1".
        for (com.google.gson.JsonElement e : server.state.array("sms_codes")) {
            JsonObject entry = e.getAsJsonObject();
            if (phone.equals(State.str(entry, "mobile")) && type.equals(State.str(entry, "type"))) return State.str(entry, "code");
        }
        return null;
    }

    /** Types the phone, taps "get code" and waits for the code screen the countdown opens. */
    static LoginCodeActivity sendCode(LoginInputPhoneActivity screen, String phone) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.tv_phone)).setText(phone);
        // The code screen opens from this tap, so openNext waits for it.
        screen.findViewById(R.id.btn_send_sms).performClick();
        return openNext(LoginCodeActivity.class);
    }

    @Test
    public void codeLoginClosesTheLoginScreensAndMineShowsTheAccount() throws Exception {
        // Starts as a tourist, whose bind-phone row in Mine must vanish once the phone login
        // succeeds.
        login();
        MainActivity main = openMain();
        View bindRow = main.findViewById(R.id.lv_get_reward_bind_phone);
        assertTrue(idleUntil(bindRow::isShown));
        LoginInputPhoneActivity phoneScreen = openLogin();
        LoginCodeActivity codeScreen = sendCode(phoneScreen, PHONE);
        assertEquals(PHONE, codeScreen.getIntent().getStringExtra("k_phone"));
        // The code screen gets the phone number and a countdown of 60 as a long extra.
        assertEquals(60, codeScreen.getIntent().getLongExtra("k_code_time", 0));
        assertEquals(PHONE, ((TextView) codeScreen.findViewById(R.id.tv_phone)).getText().toString());
        ((TextView) codeScreen.findViewById(R.id.et_input_code)).setText(sentCode(server, PHONE, "1"));
        codeScreen.findViewById(R.id.btn_login).performClick();
        // A successful login must finish the code screen and the phone-entry screen beneath it.
        assertTrue(idleUntil(() -> codeScreen.isFinishing() && phoneScreen.isFinishing()));
        // The server creates an account named after the phone number, and its id becomes the
        // cached user id.
        JsonObject account = State.find(server.state.users(), "user_name", PHONE);
        assertEquals(State.str(account, "id"), LoginCacheUtil.getUserId());
        assertTrue(idleUntil(() -> !bindRow.isShown()));
    }

    @Test
    public void invalidPhoneShowsWhyAndSendsNothing() throws Exception {
        login();
        openMain();
        LoginInputPhoneActivity screen = openLogin();
        ((TextView) screen.findViewById(R.id.tv_phone)).setText("1234");
        screen.findViewById(R.id.btn_send_sms).performClick();
        assertTrue(idleUntil(() -> findText(screen.getWindow().getDecorView(), "请输入正确的手机号") != null));
        // "1234" is rejected on the device, so no SMS request is ever made.
        assertEquals(0, server.hits("v3/app/send/send"));
    }

    @Test
    public void wrongCodeKeepsTheCodeScreenAndTheTourist() throws Exception {
        JsonObject tourist = login();
        openMain();
        LoginCodeActivity codeScreen = sendCode(openLogin(), PHONE);
        ((TextView) codeScreen.findViewById(R.id.et_input_code)).setText("000000".equals(sentCode(server, PHONE, "1")) ? "111111" : "000000");
        codeScreen.findViewById(R.id.btn_login).performClick();
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        // Exactly one login attempt, which fails with a toast; the tourist id stays cached and no
        // account is created for the phone.
        assertEquals(1, server.hits("v3/app/login/login-sms"));
        assertFalse(codeScreen.isFinishing());
        assertEquals(State.str(tourist, "id"), LoginCacheUtil.getUserId());
        assertNull(State.find(server.state.users(), "user_name", PHONE));
    }

    @Test
    public void agreementLinkOpensTheConfiguredPageInTheWebView() throws Exception {
        login();
        openMain();
        TextView agreement = openLogin().findViewById(R.id.tv_user_agreement);
        // The agreement text holds TSUrlSpan links, and the first is clicked directly instead of
        // by a touch at its position.
        TSUrlSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), TSUrlSpan.class);
        links[0].onClick(agreement);
        Intent web = openNext(WebViewActivity.class).getIntent();
        assertEquals(LoginCacheUtil.getClientConfig().getUrl_user_agreement(), web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));
    }

    @Test
    public void loginWithTouristBooksOffersTheMergeWhichFillsTheAccountsShelf() throws Exception {
        JsonObject tourist = login();
        // Tying the tourist record to this device's id and shelving book 1002 gives the tourist
        // books, which is what makes the merge offer appear after login.
        tourist.addProperty("device", DeviceUtils2.getDeviceId());
        ShelfTest.shelve(tourist, "1002", 1, 0);
        MainActivity main = openMain();
        LoginCodeActivity codeScreen = sendCode(openLogin(), PHONE);
        ((TextView) codeScreen.findViewById(R.id.et_input_code)).setText(sentCode(server, PHONE, "1"));
        codeScreen.findViewById(R.id.btn_login).performClick();
        // Waits for a dialog that contains a "合并" button, and then taps it.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "合并") != null));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "合并").performClick();
        JsonObject account = State.find(server.state.users(), "user_name", PHONE);
        // The merge must add book 1002 to the new account's frames on the server and then to
        // Main's shelf adapter.
        assertTrue(idleUntil(() -> State.entry(account, "frames", "1002") != null));
        CollBookAdapter shelf = (CollBookAdapter) ((RecyclerView) main.findViewById(R.id.main_book_rv_content)).getAdapter();
        assertTrue(idleUntil(() -> ShelfTest.ids(shelf.getData()).contains("1002")));
    }

    @Test
    public void mainClosedBeforeTheMergeOfferShowsNothingAndDoesNotCrash() throws Exception {
        JsonObject tourist = login();
        tourist.addProperty("device", DeviceUtils2.getDeviceId());
        ShelfTest.shelve(tourist, "1002", 1, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built through a controller rather than open(), so the test can destroy Main while the
        // merge offer is still pending.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(idleUntil(() -> LoginCacheUtil.getClientConfig() != null));
        LoginCodeActivity codeScreen = sendCode(openLogin(), PHONE);
        ((TextView) codeScreen.findViewById(R.id.et_input_code)).setText(sentCode(server, PHONE, "1"));
        codeScreen.findViewById(R.id.btn_login).performClick();
        assertTrue(idleUntil(codeScreen::isFinishing)); // the merge offer is due a second later
        // Main is destroyed before that delay has passed.
        main.pause().stop().destroy();
        // Idles for 1.5 s of real time, past the one-second delay; the result is ignored because
        // the condition only marks time passing.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was shown at all, or the latest one is not the merge offer.
        assertTrue(latest == null || findText(latest.getWindow().getDecorView(), "合并") == null);
    }
}
