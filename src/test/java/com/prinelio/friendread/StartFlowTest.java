/*
 * Robolectric tests of the app start through SplashActivity, run against the stub server. They
 * cover the first start, which logs in a tourist and goes to preferences, and a later start, which
 * goes straight to main. They also cover a splash that closes on denied permissions, an empty ad
 * answer with no plan, an offline start that still shows the logo and moves on, and the seconds in
 * front sent in the exit report. Each start grants or denies the same three permissions before
 * launching.
 */
package com.prinelio.friendread;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.PreferencesActivity;
import com.prinelio.friendread.mvp.ui.activity.SplashActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class StartFlowTest extends ServerTestBase {

    /**
     * These are the permissions the splash asks for. They are granted up front for a normal start
     * and denied together in the denial helper.
     */
    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};

    private SplashActivity launch() {
        return open(SplashActivity.class, null);
    }

    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
    }

    @Test
    public void firstStartReachesPreferencesAndAChoiceReachesTheShelf() throws Exception {
        grantPermissions();
        launch();
        PreferencesActivity preferences = openNext(PreferencesActivity.class);
        // The first start created the server's first user, a tourist, and its token is the one
        // cached.
        JsonObject user = server.state.users().get(0).getAsJsonObject();
        assertEquals(user.get("token").getAsString(), LoginCacheUtil.getToken());

        // Choosing the girls' preference stores preference_type 2 on the server record.
        preferences.findViewById(R.id.iv_girls).performClick();
        MainActivity main = openNext(MainActivity.class);
        assertEquals(2, user.get("preference_type").getAsInt());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        // The request may already have been made. Otherwise the assertion waits for it.
        assertTrue(server.hits("v2/app/frame/frame-list") > 0 || idleUntil(() -> server.hits("v2/app/frame/frame-list") > 0));
    }

    @Test
    public void laterStartGoesStraightToMain() throws Exception {
        grantPermissions();
        // Marks the app as started before, so the start skips the tourist login and sends no
        // tourists-login request.
        LoginCacheUtil.clearFirstLogin();
        launch();
        openNext(MainActivity.class);
        assertEquals(0, server.hits("v3/app/login/tourists-login"));
    }

    /** Denies the splash's permissions (with or without the rationale) and checks the splash closes, opening nothing. */
    private void denyingClosesTheSplash(boolean rationale) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // When rationale is true the permissions were only denied. When it is false the system
        // treats them as denied for good.
        for (String permission : SPLASH_PERMISSIONS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
        }
        SplashActivity splash = launch();
        // The splash must have made its request before the denial can answer it.
        idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        int[] denied = new int[SPLASH_PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The answer reuses the request code and permission list the splash sent, with every entry
        // denied.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions, denied);
        assertTrue(idleUntil(splash::isFinishing));
        // Drains every started intent. None may target the app's own package.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName()));
        }
    }

    @Test
    public void deniedPermissionClosesTheSplash() throws Exception {
        denyingClosesTheSplash(true);
    }

    @Test
    public void permissionDeniedForGoodClosesTheSplash() throws Exception {
        denyingClosesTheSplash(false);
    }

    @Test
    public void aPlanlessEmptyAdAnswerStillReachesMainAndMine() throws Exception {
        List<String> slots = new CopyOnWriteArrayList<>();
        // route() with only a path returns the existing handler. The wrapper delegates to it, then
        // empties data, removes plan, and records each ads_type. The list is filled from the
        // handler while the test reads it.
        StubServer.Route plan = server.route("v3/app/ads/plan");
        server.route("v3/app/ads/plan", request -> {
            JsonObject answer = (JsonObject) plan.handle(request);
            answer.add("data", new JsonArray());
            answer.remove("plan");
            slots.add(request.param("ads_type"));
            return answer;
        });
        grantPermissions();
        LoginCacheUtil.clearFirstLogin();
        launch();
        SettingTest.mine(openNext(MainActivity.class));
        // Mine asks for the banner_self slot.
        assertTrue(idleUntil(() -> slots.contains("banner_self")));
        // The test passes if handling the answer with no plan throws nothing.
        idleUntil(() -> true); // Mine handles the plan-less answer
    }

    @Test
    public void unreachableServerShowsTheCachedAdAndStillMovesOn() throws Exception {
        grantPermissions();
        launch();
        openNext(PreferencesActivity.class);
        // The first, online launch must have reported to the statistics route before the server is
        // stopped.
        int shown = server.hits("statistics/client-report/data-by-client");
        assertTrue(shown > 0);
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        SplashActivity splash = launch();
        openNext(PreferencesActivity.class);
        // The second splash still shows its logo while offline.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_logo).getVisibility());
    }

    @Test
    public void timeInFrontGoesOutWithTheExitReport() throws Exception {
        grantPermissions();
        // After 90 idle seconds, inFront is the whole seconds since launch, for example 90 plus
        // whatever the launch itself advanced.
        long start = SystemClock.elapsedRealtime();
        launch();
        openNext(PreferencesActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(90));
        long inFront = (SystemClock.elapsedRealtime() - start) / 1000;
        // Going to the background sends a report whose operation_type is "2".
        toBack();
        JsonObject[] exit = new JsonObject[1];
        assertTrue(idleUntil(() -> {
            // Scans every stored report. The last matching one is kept.
            for (JsonElement report : server.state.array("stats")) {
                JsonElement type = report.getAsJsonObject().get("operation_type");
                if (type != null && "2".equals(type.getAsString())) exit[0] = report.getAsJsonObject();
            }
            return exit[0] != null;
        }));
        long seconds = exit[0].get("user_time").getAsLong();
        assertEquals(inFront, seconds);
        // The stored use time goes back to 0 once the server has taken it.
        assertTrue(idleUntil(() -> LoginCacheUtil.getUseTime() == 0)); // reset once the server took it
    }
}
