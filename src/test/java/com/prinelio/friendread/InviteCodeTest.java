/*
 * Drives the two invite-code screens through ARouter routes against the stub server, then checks
 * both what each screen shows and the user records the server should have changed. Each test logs
 * in, may seed a second user who already holds a code, and submits a code through submit. It then
 * waits with idleUntil for the expected UI before reading the JSON records. Choosing my own code
 * goes through InviteCodeActivity, while entering an inviter's code goes through
 * InputInviteCodeActivity and is expected to end in the reward dialog.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinelio.friendread.dialog.InviteCodeOpenAwardDialog;
import com.prinelio.friendread.mvp.ui.activity.InputInviteCodeActivity;
import com.prinelio.friendread.mvp.ui.activity.InviteCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Invite codes: choosing my own, and entering the code of the friend who invited me. */
public class InviteCodeTest extends ServerTestBase {

    /** Opens the screen by its route, types the code and taps "确定". */
    private static <T extends Activity> T submit(String route, Class<T> type, String code) throws InterruptedException {
        // The route is only the last path segment, so "invite_code" opens
        // "/tingshuo/activity/invite_code"; type must be the screen that route starts for openNext
        // to return it.
        ARouter.getInstance().build("/tingshuo/activity/" + route).navigation();
        T screen = openNext(type);
        ((EditText) screen.findViewById(R.id.et_invite_code)).setText(code);
        // The tap only sends the request, so callers wait with idleUntil for the reply rather than
        // asserting straight away.
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    private JsonObject userWithCode(String code) {
        // A second user on the stub server, separate from the logged-in one, whose code makes that
        // value either taken or usable as an inviter's code.
        JsonObject other = server.state.newUser("other-device");
        other.addProperty("invite_code", code);
        return other;
    }

    @Test
    public void ownCodeIsSetAndShown() throws Exception {
        JsonObject user = login();
        InviteCodeActivity screen = submit("invite_code", InviteCodeActivity.class, "READ2026");
        // Both the code shown on screen and the logged-in user's server record must change to the
        // submitted value.
        assertTrue(idleUntil(() -> "READ2026".equals(((TextView) screen.findViewById(R.id.tv_invite_code)).getText().toString())));
        assertEquals("READ2026", user.get("invite_code").getAsString());
    }

    @Test
    public void takenCodeShowsTheServersReason() throws Exception {
        JsonObject user = login();
        userWithCode("TAKEN");
        InviteCodeActivity screen = submit("invite_code", InviteCodeActivity.class, "TAKEN");
        // The refusal text must appear, and the user's record must still have no invite_code at
        // all.
        assertTrue(idleUntil(() -> findText(screen.getWindow().getDecorView(), "邀请码已被占用") != null));
        assertFalse(user.has("invite_code"));
    }

    @Test
    public void inviterCodeGivesTheReward() throws Exception {
        JsonObject user = login();
        JsonObject inviter = userWithCode("INV1");
        submit("input_invite_code", InputInviteCodeActivity.class, "INV1");
        // The credited amount "5" must agree in three places: the dialog, the user's book_coupon
        // and the value the inviter's invite_count is compared against. Each is compared as a
        // string.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof InviteCodeOpenAwardDialog));
        Dialog award = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) award.findViewById(R.id.tv_gold_number)).getText().toString());
        assertEquals("INV1", user.get("invite_superior").getAsString());
        assertEquals("5", user.get("book_coupon").getAsString());
        assertEquals("1", inviter.get("invite_count").getAsString());
    }

    @Test
    public void emptyInviterCodeIsRefused() throws Exception {
        JsonObject user = login();
        InputInviteCodeActivity screen = submit("input_invite_code", InputInviteCodeActivity.class, "");
        assertTrue(idleUntil(() -> findText(screen.getWindow().getDecorView(), "请输入邀请码") != null));
        // The empty code is still sent to the server, exactly once, and the refusal comes with no
        // reward dialog and no invite_superior on the user.
        assertEquals(1, server.hits("v3/app/user/binding-invite-code"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(user.has("invite_superior"));
    }
}
