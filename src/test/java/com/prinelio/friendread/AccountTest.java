/*
 * Runs the account screen end to end. It edits the user record that login() returns, opens the
 * main screen, and waits for the local database to pick up the binding. It then opens the account
 * screen, checks the three labels, and unbinds through the confirmation dialog, after which it
 * checks both the label and the record.
 */
package com.prinelio.friendread;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.ui.activity.AccountActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine's account manager: the bound phone, WeChat and QQ; unbinding QQ. */
public class AccountTest extends ServerTestBase {

    @Test
    public void showsTheBindingsAndUnbindsQq() throws Exception {
        // The properties added here and the ones checked at the end belong to this same
        // JsonObject.
        JsonObject user = login();
        user.addProperty("user_name", LoginTest.PHONE);
        user.addProperty("qq_id", "qq-1");
        user.addProperty("is_qq", 1);
        MainActivity main = LoginTest.openMain();
        // Waits until the local user table holds is_qq 1, so the account screen does not read an
        // older value.
        assertTrue(idleUntil(() -> DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId()).getIs_qq() == 1));
        main.findViewById(R.id.btn_account_manager).performClick();
        AccountActivity screen = openNext(AccountActivity.class);
        assertEquals(LoginTest.PHONE, text(screen, R.id.tv_account_phone));
        assertEquals("未绑定", text(screen, R.id.tv_account_wx));
        assertEquals("已绑定", text(screen, R.id.tv_account_qq));
        screen.findViewById(R.id.lv_account_qq).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解绑").performClick();
        assertTrue(idleUntil(() -> "未绑定".equals(text(screen, R.id.tv_account_qq))));
        // The unbind must also change the record itself, setting is_qq back to 0 and removing
        // qq_id, not just update the label.
        assertEquals(0, user.get("is_qq").getAsInt());
        assertTrue(!user.has("qq_id"));
    }

    /**
     * Reads the text of a TextView on the given screen. An id that names another kind of view
     * throws ClassCastException.
     */
    static String text(AccountActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
