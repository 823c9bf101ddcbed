package com.prinelio.friendread;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinelio.friendread.ad.cahce.AdMemCache;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.dao.DaoDbHelper;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.ReadSettings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.greendao.AbstractDao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the manifest joins it (TsApplication) against the backend stand-in on loopback,
 * which the JVM's proxy setting points every host at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0).useAsProxy();
        // Process singletons outlive a test: each test starts from empty tables, no cached ad and no recent tap.
        for (AbstractDao<?, ?> dao : DaoDbHelper.getInstance().getSession().getAllDaos()) dao.deleteAll();
        ReflectionHelpers.<Map<?, ?>>getField(AdMemCache.getInstance(), "ads").clear();
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ReadSettings.class, "sInstance", null); // read settings of this test's app
        // A snackbar an earlier test left showing (its timeout gone with that test's looper) would hold back this test's.
        ReflectionHelpers.setStaticField(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager", null);
    }

    @After
    public void stopServer() {
        // Screens left open would stay subscribed to the process-wide EventBus in later tests.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the test
            }
        }
        opened.clear();
        server.stop();
        ARouter.getInstance().destroy();
    }

    /** Opens a screen (destroyed after the test). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Recreates an open screen as after a rotation; what it showed (its dialogs too) comes back with it. */
    protected static <T extends Activity> T recreate(T screen) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        return controller.recreate().get();
    }

    /** Sends the app to the back: every screen opened so far is paused and stopped. */
    protected static void toBack() {
        for (ActivityController<?> controller : opened) controller.pause().stop();
    }

    /** Makes the server unreachable: it stops and the proxy points at a closed port. */
    protected void goOffline() {
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
    }

    /** Makes the server answer this path only after the given delay. */
    protected void answerLate(String path, long millis) {
        StubServer.Route route = server.route(path);
        server.route(path, request -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return route.handle(request);
        });
    }

    /** The shown view under root whose text is exactly this, or null. */
    protected static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Logs a new tourist in as the start does (server login, saved by LoginCacheUtil); answers the server's user. */
    protected JsonObject login() throws Exception {
        UserInfoBean user = ((TsApplication) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .touristLogin(Collections.singletonMap("login_device", "device-1")).execute().body().data;
        LoginCacheUtil.saveLoginInfo(user, null, LoginCacheUtil.LoginType.DEVICEID);
        return stubserver.State.find(server.state.users(), "id", user.getId());
    }

    /** The user's coupons, on the server and in the local user record the app checks before buying. */
    protected static void coupons(JsonObject user, int server, int local) {
        user.addProperty("book_coupon", String.valueOf(server));
        UserInfoBean me = DBManger.getInstance().getUserInfo(user.get("id").getAsString());
        me.setBook_coupon(String.valueOf(local));
        DBManger.getInstance().saveUserInfo(me);
    }

    /** Runs main-looper work (letting its clock move on) until the condition holds or the time is up. */
    protected static boolean idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the app to start its next screen, checks which one it is, and opens it. */
    protected static <T extends Activity> T openNext(Class<T> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", next[0]);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return open(expected, next[0]);
    }
}
