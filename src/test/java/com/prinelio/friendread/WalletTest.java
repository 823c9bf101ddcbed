/*
 * Tests the wallet, trading record, withdraw and withdraw record screens. Each test first builds a
 * user with walletUser, which sets the server record and the local is_wx flag. Withdraw tests pick
 * an amount by its row position and read the bottom tip sheet that follows. The outcome is then
 * judged by request counts and by the server record, whose money and withdraws list the app's
 * requests change. Checks that nothing more happens call settle first, so a late request or screen
 * would still be counted.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.BottomWithdrawTipSheet;
import com.prinelio.friendread.mvp.ui.activity.TradingRecordActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawErrorActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawInfoActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, trading record, withdraw (WeChat binding, amounts over the balance) and withdraw records. */
public class WalletTest extends ServerTestBase {

    /** A logged-in user with coins, small change and one trading row on the server. */
    private JsonObject walletUser(String money, boolean weChatBound) throws Exception {
        JsonObject user = login();
        // The trading row keeps the numbers consistent: 1000 before plus 200 gives the 1200 coins
        // set here.
        user.addProperty("user_coin", 1200);
        user.addProperty("user_money", money);
        JsonObject trade = new JsonObject();
        trade.addProperty("finance_type", 1);
        trade.addProperty("finance_before", 1000);
        trade.addProperty("finance", 200);
        trade.addProperty("finance_after", 1200);
        trade.addProperty("finance_content", "签到");
        trade.addProperty("update_time", "2026-12-17 10:00:00");
        stubserver.State.list(user, "trades").add(trade);
        if (weChatBound) {
            user.addProperty("is_wx", 1);
            user.addProperty("wx_nick", "微信读者");
        }
        // is_wx goes into the local user row in both cases, 0 when unbound, so the app's local
        // flag agrees with the server record.
        UserInfoBean me = DBManger.getInstance().getUserInfo(user.get("id").getAsString());
        me.setIs_wx(weChatBound ? 1 : 0);
        DBManger.getInstance().saveUserInfo(me);
        return user;
    }

    private static <T extends Activity> T route(String path, Class<T> screen) throws InterruptedException {
        ARouter.getInstance().build("/tingshuo/activity/" + path).navigation();
        return openNext(screen);
    }

    private static void waitForText(Activity screen, String text) throws InterruptedException {
        assertTrue("not shown: " + text, idleUntil(() -> findText(screen.getWindow().getDecorView(), text) != null));
    }

    /** Lets the app finish what it started (for checking that nothing more happens). */
    private static void settle() throws InterruptedException {
        // The condition becomes true only through time, so the app keeps running for about 1.5 s,
        // and the result of idleUntil is not checked.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Opens the withdraw screen, selects the amount at this position and taps withdraw. */
    private static MyWalletWithdrawActivity withdraw(int position) throws InterruptedException {
        MyWalletWithdrawActivity screen = route("user_wallet_withdraw", MyWalletWithdrawActivity.class);
        // "0.30元" appearing means the amount list is loaded. getChildAt counts only rows laid out
        // on screen, so position must fall within them. Position 1 is the 1.00元 amount, as the
        // bound-user test shows.
        waitForText(screen, "0.30元");
        RecyclerView amounts = screen.findViewById(R.id.rv_content);
        amounts.getChildAt(position).performClick();
        screen.findViewById(R.id.btn_withdraw).performClick();
        return screen;
    }

    private static Dialog sheetShowing(String text) throws InterruptedException {
        // The latest dialog must be a BottomWithdrawTipSheet holding the text. A plain dialog with
        // the same text does not count.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomWithdrawTipSheet
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void walletShowsBalanceAndTradingRows() throws Exception {
        walletUser("3.50", false);
        MyWalletActivity wallet = route("user_my_wallet", MyWalletActivity.class);
        waitForText(wallet, "1200");
        waitForText(wallet, "3.50");
        waitForText(wallet, "签到");
        // Two spaces separate the amount from the unit in the row text.
        assertNotNull(findText(wallet.getWindow().getDecorView(), "200  金币"));
        wallet.findViewById(R.id.tv_trading_record).performClick();
        TradingRecordActivity records = openNext(TradingRecordActivity.class);
        waitForText(records, "签到");
        // Exactly two user-wallet requests are expected across the wallet and trading record
        // screens, so a missing or extra reload fails here.
        assertEquals(2, server.hits("app/user/user-wallet"));
    }

    @Test
    public void boundUserWithdrawsToWeChatAndSeesTheOrder() throws Exception {
        JsonObject user = walletUser("3.00", true);
        withdraw(1);
        sheetShowing("微信读者").findViewById(R.id.btn_action).performClick();
        MyWalletWithdrawInfoActivity info = openNext(MyWalletWithdrawInfoActivity.class);
        // Withdrawing 1.00元 from 3.00 leaves "2.00" on the server record and adds one withdraw
        // entry.
        waitForText(info, "1.00元");
        assertEquals("2.00", user.get("user_money").getAsString());
        assertEquals(1, user.getAsJsonArray("withdraws").size());
    }

    @Test
    public void unboundUserIsAskedToBindWeChatFirst() throws Exception {
        walletUser("3.00", false);
        withdraw(0);
        sheetShowing("绑定微信").findViewById(R.id.btn_action).performClick();
        // The wait lets any request caused by the tap arrive before the zero counts are checked.
        // Binding, WeChat info and ordering must all stay untouched.
        settle();
        assertEquals(0, server.hits("v2/app/user/binding"));
        assertEquals(0, server.hits("app/user/get-wx-info"));
        assertEquals(0, server.hits("v2/app/order/order"));
    }

    @Test
    public void amountNotAvailableShowsTheTip() throws Exception {
        walletUser("30.00", true);
        withdraw(3);
        sheetShowing("该金额暂不可提现");
        // A balance of 30.00 is ample, yet the amount at position 3 still gets the not-available
        // tip, and WeChat info is never requested.
        assertEquals(0, server.hits("app/user/get-wx-info"));
    }

    @Test
    public void amountOverTheBalanceTakesTheServerError() throws Exception {
        JsonObject user = walletUser("0.50", true);
        withdraw(1);
        sheetShowing("微信读者").findViewById(R.id.btn_action).performClick();
        // 0.50 is below the 1.00 chosen, yet the order request is still sent once. The server
        // refuses it, and after settling no screen is started, the balance stays "0.50" and no
        // withdraw is recorded.
        assertTrue(idleUntil(() -> server.hits("v2/app/order/order") == 1));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("0.50", user.get("user_money").getAsString());
        assertEquals(0, stubserver.State.list(user, "withdraws").size());
    }

    @Test
    public void withdrawRecordsOpenTheDetailAndTheRejectedResult() throws Exception {
        JsonObject user = walletUser("0.00", true);
        JsonObject order = new JsonObject();
        order.addProperty("order_type", 1);
        order.addProperty("order_money", "5.00");
        // order_status 2 is the case shown as "审批未通过". The same row opens the detail on a tap and
        // the rejection result screen through its btn_result.
        order.addProperty("order_status", 2);
        order.addProperty("order_account", "微信读者");
        order.addProperty("create_time", "2026-12-16 09:00:00");
        order.addProperty("update_time", "2026-12-16 12:00:00");
        JsonArray withdraws = stubserver.State.list(user, "withdraws");
        withdraws.add(order);
        MyWalletWithdrawRecordActivity records = route("user_wallet_withdraw_record", MyWalletWithdrawRecordActivity.class);
        waitForText(records, "审批未通过");
        View row = ((RecyclerView) records.findViewById(R.id.rv_content)).getChildAt(0);
        row.performClick();
        MyWalletWithdrawInfoActivity info = openNext(MyWalletWithdrawInfoActivity.class);
        waitForText(info, "5.00元");
        row.findViewById(R.id.btn_result).performClick();
        openNext(MyWalletWithdrawErrorActivity.class);
    }
}
