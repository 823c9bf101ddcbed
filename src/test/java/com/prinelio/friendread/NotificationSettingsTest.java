/*
 * Checks three rows of Mine: the open-notifications row, the group number and the FAQ. The
 * notifications row shows only while notifications are off; it opens a screen whose button starts
 * the system's app-details settings for this package. Tapping the group number without the needed
 * app installed shows a notice, and the FAQ row opens a web page at the FAQ url. Each test logs in
 * and opens Main through `mine()`, then works on Mine's view.
 */
package com.prinelio.friendread;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.OpenNotificationActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine's notification row (shown while notifications are off), the QQ group and the FAQ. */
public class NotificationSettingsTest extends ServerTestBase {

    /**
     * Logs in before opening Main, so every test here sees Mine as a logged-in user.
     */
    private MineFragment mine() throws Exception {
        login();
        return SettingTest.mine(open(MainActivity.class, null));
    }

    @Test
    public void notificationsOffShowTheRowThatOpensTheSystemSettings() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Switched off before `mine()` opens Main, so the row's visibility is decided with
        // notifications already off.
        shadowOf(manager).setNotificationsEnabled(false);
        View row = mine().getView().findViewById(R.id.lv_open_notice);
        assertTrue(row.isShown());
        row.performClick();
        OpenNotificationActivity screen = openNext(OpenNotificationActivity.class);
        screen.findViewById(R.id.btn_setting).performClick();
        // The activity started by the settings button, taken from the application's record of
        // started activities.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data uri names this app's own package, so the settings page opens on this app.
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
    }

    @Test
    public void notificationsOnHideTheRow() throws Exception {
        // The notification manager is left at its default here, and with that default the row is
        // not shown.
        assertFalse(mine().getView().findViewById(R.id.lv_open_notice).isShown());
    }

    @Test
    public void qqGroupWithoutQqSaysSoAndFaqOpensTheHelpPage() throws Exception {
        View page = mine().getView();
        TextView group = page.findViewById(R.id.tv_qq_qun);
        // The number comes from the server, so the check waits for the text rather than reading it
        // at once.
        assertTrue(idleUntil(() -> "612345678".equals(group.getText().toString())));
        group.performClick();
        // Searches the whole window for the notice, since it is not a child of the row that was
        // tapped.
        assertTrue(idleUntil(() -> findText(page.getRootView(), "未安装QQ,或者当前版本不可用，请下载升级到最新版QQ") != null));
        // Lets the notice's own work run before the next tap.
        idleUntil(() -> true);
        page.findViewById(R.id.lv_faq).performClick();
        WebViewActivity faq = openNext(WebViewActivity.class);
        assertEquals("https://api.friendread.example/h5/faq.html", faq.getIntent().getStringExtra("url"));
    }
}
