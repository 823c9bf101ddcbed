/*
 * Checks the ticket, reading-time and VIP screens, each opened through ARouter paths, against the
 * server's user record and the local user database. Some tests put data into the record that
 * login() returns, and later assertions read server-side changes back from it. The helpers wait,
 * with idleUntil, for text to appear in a screen or in the latest dialog. A test therefore fails
 * only after the app had time to load, not on the first frame. The VIP purchase runs through
 * confirm, payment type and result dialogs, and the order is left unpaid with the user's rank and
 * local VIP flag unchanged.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.PayStatusTipDialog;
import com.prinelio.friendread.dialog.PayTypeCheckDialog;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.MyBookTicketActivity;
import com.prinelio.friendread.mvp.ui.activity.ReadTimeConvetTicketActivity;
import com.prinelio.friendread.mvp.ui.activity.UserVipActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Book tickets (with their rules page), reading time to tickets, and the VIP centre whose WeChat payment stays unpaid on this host. */
public class TicketVipTest extends ServerTestBase {

    /**
     * Paths are built under "/tingshuo/activity/", so "user_vip" becomes
     * "/tingshuo/activity/user_vip". The result is the next activity the app starts, cast to the
     * expected class.
     */
    private static <T extends Activity> T route(String path, Class<T> screen) throws InterruptedException {
        ARouter.getInstance().build("/tingshuo/activity/" + path).navigation();
        return openNext(screen);
    }

    /**
     * The assertion message names the missing text, so a timeout shows which string never
     * appeared.
     */
    private static void waitForText(Activity screen, String text) throws InterruptedException {
        assertTrue("not shown: " + text, idleUntil(() -> findText(screen.getWindow().getDecorView(), text) != null));
    }

    /**
     * Only the latest dialog is examined. If another dialog opens on top before the text shows,
     * the wait fails even though the wanted dialog may still exist.
     */
    private static Dialog dialogWith(String text) throws InterruptedException {
        assertTrue("no dialog with " + text, idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void bookTicketsShowTheServersPageAndTheLocalBalance() throws Exception {
        JsonObject user = login();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("book_coupon", "5");
        ticket.addProperty("endTime", "2027-01-31 00:00:00");
        // The coupon record goes on the server's user record, while the balance of 42 below is
        // written only to the local user row. The screen must therefore take its balance locally
        // and its list from the server.
        stubserver.State.list(user, "coupon_records").add(ticket);
        UserInfoBean me = DBManger.getInstance().getUserInfo(user.get("id").getAsString());
        me.setBook_coupon("42");
        DBManger.getInstance().saveUserInfo(me);
        MyBookTicketActivity screen = route("user_book_ticket", MyBookTicketActivity.class);
        // book_coupon "5" is shown as "5书卷", and the expiry keeps only the date part of endTime:
        // "2027-01-31 00:00:00" becomes "2027-01-31到期".
        waitForText(screen, "5书卷");
        assertNotNull(findText(screen.getWindow().getDecorView(), "书券余额：42"));
        assertNotNull(findText(screen.getWindow().getDecorView(), "2027-01-31到期"));
        screen.findViewById(R.id.tv_ticket_rule).performClick();
        WebViewActivity rules = openNext(WebViewActivity.class);
        assertEquals("http://m.bookapp.example/agreement?tag=rule", rules.getIntent().getStringExtra("url"));
    }

    @Test
    public void theNewUsersTicketRewardStillLeadsToMineAfterMainIsRecreated() throws Exception {
        // The flag is set on the server record from the first login. The second login then runs
        // with is_red already set.
        login().addProperty("is_red", 1); // the server now offers the reward
        login();
        MainActivity main = open(MainActivity.class, null);
        assertTrue(idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ReceiveRewardDialog") != null));
        // Recreating rebuilds the activity, and the reward dialog comes back from the fragment
        // manager under its tag. Its button must still act on the new activity, moving the pager
        // to index 2.
        MainActivity recreated = recreate(main);
        DialogFragment reward = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("ReceiveRewardDialog");
        reward.getDialog().findViewById(R.id.receive_reward_btn).performClick();
        assertTrue(idleUntil(() -> ((ViewPager) recreated.findViewById(R.id.vp)).getCurrentItem() == 2));
    }

    @Test
    public void readingTimeScreenPlaysTheCoinSteps() throws Exception {
        ReadTimeConvetTicketActivity screen = route("user_readtime_2_tickets", ReadTimeConvetTicketActivity.class);
        // The cast fails with a ClassCastException if iv_step does not hold an AnimationDrawable,
        // and exactly four frames are expected.
        AnimationDrawable steps = (AnimationDrawable) ((ImageView) screen.findViewById(R.id.iv_step)).getDrawable();
        assertEquals(4, steps.getNumberOfFrames());
    }

    @Test
    public void vipCentreShowsTheUserAndTheGoods() throws Exception {
        JsonObject user = login();
        UserVipActivity vip = route("user_vip", UserVipActivity.class);
        // The goods text appearing marks the end of loading. After that, the user's name from the
        // server record and the not-yet-VIP label must already be shown.
        waitForText(vip, "月卡会员");
        assertNotNull(findText(vip.getWindow().getDecorView(), user.get("user_name").getAsString()));
        assertNotNull(findText(vip.getWindow().getDecorView(), "未开通"));
    }

    @Test
    public void buyingVipWithoutWeChatStaysUnpaid() throws Exception {
        JsonObject user = login();
        UserVipActivity vip = route("user_vip", UserVipActivity.class);
        waitForText(vip, "月卡会员");
        RecyclerView goods = vip.findViewById(R.id.rc_content);
        // RecyclerView creates views only for rows in view, so the last item's buy button is
        // searched for only after scrolling to it.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        waitForText(vip, "立即开通");
        findText(vip.getWindow().getDecorView(), "立即开通").performClick();
        findText(dialogWith("确认购买月卡会员").getWindow().getDecorView(), "购买").performClick();
        // The payment type dialog must be a PayTypeCheckDialog. Confirming it cannot complete a
        // WeChat payment here, so the failure tip follows.
        Dialog payType = dialogWith("确认支付");
        assertTrue(payType instanceof PayTypeCheckDialog);
        payType.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialogWith("支付失败") instanceof PayStatusTipDialog);
        // One order is created on the server and left "unpaid". user_rank stays 1, and the local
        // row is still not VIP.
        assertEquals(1, server.hits("v3/app/ads-order/create-order"));
        assertEquals("unpaid", user.getAsJsonArray("vip_orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(1, user.get("user_rank").getAsInt());
        assertFalse(DBManger.getInstance().getUserInfo(user.get("id").getAsString()).isVip());
    }
}
