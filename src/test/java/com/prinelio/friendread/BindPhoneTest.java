/*
 * Drives phone binding from the Mine tab through BindPhoneActivity against the stub server.
 * bindWithCode is the shared route: it taps the reward row, types PHONE, asks for a code, reads
 * the code the stub server recorded, types it in and confirms. One test checks the success case on
 * the server's user record and on Mine. The other makes the phone belong to another account and
 * follows the dialog that offers to log in with it.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.activity.BindPhoneActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a phone from Mine's reward row. */
public class BindPhoneTest extends ServerTestBase {

    /**
     * The same number LoginTest uses, so its sentCode helper finds the code sent for it.
     */
    static final String PHONE = LoginTest.PHONE;

    /** Mine → "绑定手机" row → the bind screen, with the phone typed and a code sent and typed. */
    BindPhoneActivity bindWithCode(MainActivity main) throws Exception {
        View bindRow = main.findViewById(R.id.lv_get_reward_bind_phone);
        // The row must be visible before it is tapped; the success test later expects this same
        // row to disappear.
        assertTrue(idleUntil(bindRow::isShown));
        bindRow.performClick();
        BindPhoneActivity screen = openNext(BindPhoneActivity.class);
        ((TextView) screen.findViewById(R.id.bind_phone_input_phone_edit)).setText(PHONE);
        screen.findViewById(R.id.bind_phone_send_code_btn).performClick();
        // A code exists only once the stub server has handled the send request, so the helper
        // waits for it and then types exactly that code.
        assertTrue(idleUntil(() -> LoginTest.sentCode(server, PHONE, "1") != null));
        ((TextView) screen.findViewById(R.id.bind_phone_verification_code_edit)).setText(LoginTest.sentCode(server, PHONE, "1"));
        screen.findViewById(R.id.bind_phone_sure_btn).performClick();
        return screen;
    }

    @Test
    public void boundPhoneReachesTheServerAndMineDropsTheRewardRow() throws Exception {
        JsonObject user = login();
        MainActivity main = LoginTest.openMain();
        BindPhoneActivity screen = bindWithCode(main);
        assertTrue(idleUntil(screen::isFinishing));
        // RESULT_OK is what tells the calling screen that the bind succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The stub server's user record is changed in place, so after the bind its user_name holds
        // the phone.
        assertEquals(PHONE, State.str(user, "user_name"));
        assertTrue(idleUntil(() -> !main.findViewById(R.id.lv_get_reward_bind_phone).isShown()));
    }

    @Test
    public void phoneOfAnotherAccountOffersToLogInWithIt() throws Exception {
        // A second account, without a device entry, whose user_name is PHONE, so the phone counts
        // as already taken.
        JsonObject other = server.state.newUser(null);
        other.remove("device");
        other.addProperty("user_name", PHONE);
        JsonObject user = login();
        BindPhoneActivity screen = bindWithCode(LoginTest.openMain());
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号登录") != null));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号登录").performClick();
        openNext(LoginInputPhoneActivity.class);
        // Choosing the other account's login leaves the current user's name empty: nothing was
        // bound.
        assertEquals("", State.str(user, "user_name"));
    }
}
