/*
 * Robolectric tests of the settings screen reached from the Mine tab, run against the stub server.
 * The account JSON returned by login() is edited directly, and the tests check the stub server's
 * state and hit counts to see what the app sent. mine() selects the Mine tab and waits until its
 * fragment has a view; StartFlowTest also uses it. openSettings() goes to the screen by its
 * ARouter route, and the other tests open it from Mine's settings row.
 */
package com.prinelio.friendread;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinelio.friendread.app.AppDirs;
import com.prinelio.friendread.mvp.ui.activity.AboutActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.SettingActivity;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings (from Mine): logout back to the device's tourist, clearing the cache, version and about. */
public class SettingTest extends ServerTestBase {

    /** Main's Mine tab, shown. */
    static MineFragment mine(MainActivity main) throws InterruptedException {
        // Index 2 is the Mine tab. Its fragment is attached later, so the loop below polls the
        // fragment manager for it.
        main.setNavigationItemIndex(2);
        // This is a one-slot array because the lambda can only capture an effectively final local
        // and still needs to hand back what it finds.
        MineFragment[] found = new MineFragment[1];
        idleUntil(() -> {
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // A fragment that is added but has no view yet is skipped. If several match, the
                // last one wins.
                if (page instanceof MineFragment && page.getView() != null) found[0] = (MineFragment) page;
            }
            return found[0] != null;
        });
        // The result of idleUntil is not checked, so this null check is what turns a wait that ran
        // out into a readable failure.
        assertNotNull("no Mine tab", found[0]);
        return found[0];
    }

    /** Opens the settings by their route. */
    private static SettingActivity openSettings() throws InterruptedException {
        ARouter.getInstance().build("/tingshuo/activity/setting").navigation();
        return openNext(SettingActivity.class);
    }

    @Test
    public void logoutEndsTheAccountAndMineShowsTheDevicesTourist() throws Exception {
        // The returned object is the server's live record for the account, so later edits such as
        // user_coin appear in the server's answers, as the coin check shows.
        JsonObject account = login();
        LoginCacheUtil.setLoginType(LoginCacheUtil.LoginType.CODE); // as an account login leaves it
        LoginCacheUtil.setInviteCode(""); // as the start leaves it
        account.addProperty("user_coin", 50);
        MineFragment mine = mine(open(MainActivity.class, null));
        TextView coins = mine.getView().findViewById(R.id.tv_my_gold_number);
        // Mine must show the 50 coins before logout, so that the later "0" proves the switch to
        // another user.
        assertTrue(idleUntil(() -> "50".equals(coins.getText().toString())));
        mine.getView().findViewById(R.id.lv_setting).performClick();
        SettingActivity settings = openNext(SettingActivity.class);
        View logout = settings.findViewById(R.id.btn_login_out);
        assertTrue(logout.isShown());
        logout.performClick();
        assertTrue(idleUntil(settings::isFinishing));
        // Exactly one logout request reaches the server.
        assertEquals(1, server.hits("app/login/login-out"));
        assertFalse(account.has("token"));
        assertFalse(LoginCacheUtil.isLoggedIn());
        // The cached user id changes, and the new id belongs to a user record the server holds.
        // That record's token is now the cached one.
        assertNotEquals(account.get("id").getAsString(), LoginCacheUtil.getUserId());
        JsonObject tourist = stubserver.State.find(server.state.users(), "id", LoginCacheUtil.getUserId());
        assertEquals(tourist.get("token").getAsString(), LoginCacheUtil.getToken());
        assertTrue(idleUntil(() -> "0".equals(coins.getText().toString())));
    }

    @Test
    public void aTouristHasNoLogout() throws Exception {
        // This test leaves out the CODE login type that the logout test sets, so this login stays
        // a tourist's and the logout button is hidden.
        login();
        assertFalse(openSettings().findViewById(R.id.btn_login_out).isShown());
    }

    @Test
    public void theCacheSizeIsThatOfTheFilesInTheImageCache() throws Exception {
        File images = com.jess.arms.http.imageloader.glide.GlideArms.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // Two files sit inside the image cache, one of them a level deeper, and one sits in
        // picture outside it.
        File[] files = {new File(images, "cover.0"), new File(images, "journal/cover.1"), new File(AppDirs.cacheDir, "picture/IMG_1")};
        int[] sizes = {300 * 1024, 200 * 1024, 150 * 1024};
        for (int i = 0; i < files.length; i++) {
            files[i].getParentFile().mkdirs();
            Files.write(files[i].toPath(), new byte[sizes[i]]);
        }
        // 300 KiB + 200 KiB = 500 KiB. The nested file counts and the 150 KiB file outside the
        // image cache does not, which gives "500 kb".
        assertEquals("500 kb", openSettings().<LineControllerView>findViewById(R.id.lv_clear_data).getContent());
    }

    @Test
    public void clearingTheCacheKeepsOnlyTheKeepFile() throws Exception {
        File cache = new File(AppDirs.cacheDir);
        File keep = new File(cache, AppDirs.getKeepFileName());
        File image = new File(cache, "image_manager_disk_cache/cover.0");
        File other = new File(cache, "picture/IMG_1");
        for (File file : new File[]{keep, image, other}) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[2048]);
        }
        SettingActivity settings = openSettings();
        LineControllerView size = settings.findViewById(R.id.lv_clear_data);
        // The size starts above zero, so the "0B" after the clear shows the label was updated.
        assertNotEquals("0B", size.getContent());
        size.performClick();
        // The condition is always true, so this only gives queued work a turn. That lets the
        // confirmation dialog appear before it is looked up.
        idleUntil(() -> true);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        // The label is checked right after the click, while the file deletion below is polled, so
        // the files may go later than the label changes.
        assertEquals("0B", size.getContent());
        assertTrue(idleUntil(() -> !image.exists() && !other.exists()));
        assertTrue(keep.exists());
    }

    @Test
    public void versionShowsWithoutUpgradeDotAndAboutShowsNameAndVersion() throws Exception {
        SettingActivity settings = openSettings();
        LineControllerView version = settings.findViewById(R.id.lv_appversion);
        assertEquals("1.0.0", version.getContent());
        // redDot is a private field of the row, read by reflection. It is the upgrade marker and
        // starts hidden.
        assertFalse(ReflectionHelpers.<View>getField(version, "redDot").isShown());
        version.performClick(); // Bugly's check: no upgrade found here
        idleUntil(() -> true);
        // The marker stays hidden after the click.
        assertFalse(ReflectionHelpers.<View>getField(version, "redDot").isShown());
        settings.findViewById(R.id.lv_about_app).performClick();
        Activity about = openNext(AboutActivity.class);
        View page = about.getWindow().getDecorView();
        // The about page shows the app name and the version with a "V" prefix, and does not carry
        // the logout text.
        assertNotNull(findText(page, "友读"));
        assertNotNull(findText(page, "V1.0.0"));
        assertNull(findText(page, "退出登录"));
    }
}
