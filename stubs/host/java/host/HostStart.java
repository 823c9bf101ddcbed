/*
 * Stand-in for the Android device that starts the app (its host here is Robolectric): starts the
 * backend stand-in on this machine, then the app from the launcher activity the manifest names,
 * grants the permissions it asks for as a user would, follows each screen it opens and prints the
 * texts each shows, until the app settles. Run: see README ("Start the app").
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start(0).useAsProxy();
        try {
            run(RuntimeEnvironment.getApplication());
        } finally {
            server.stop();
        }
    }

    private void run(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every requested permission is granted before launch, unlike a device, which grants
        // dangerous permissions only after the user accepts a runtime prompt.
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> open = new ArrayList<>();
        open.add(startScreen(launch));
        String shown = "";
        long settledAt = System.currentTimeMillis();
        long end = settledAt + 60000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - settledAt < 4000) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            // Activities the app starts do not run by themselves here, unlike on a device. At most
            // one started intent per 100 ms step is taken and built by startScreen.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open.add(startScreen(next));
                settledAt = System.currentTimeMillis();
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(open)) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                    open.remove(controller);
                }
            }
            if (open.isEmpty()) {
                System.out.println("[host] the app closed");
                return;
            }
            Activity top = open.get(open.size() - 1).get();
            String texts = top.getClass().getSimpleName() + ": " + String.join(" | ", texts(top.getWindow().getDecorView(), new ArrayList<>()));
            if (!texts.equals(shown)) {
                System.out.println("[host] " + texts);
                shown = texts;
                settledAt = System.currentTimeMillis();
            }
        }
        System.out.println("[host] settled on " + shown.substring(0, Math.max(0, shown.indexOf(':'))));
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> startScreen(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[host] open " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static List<String> texts(View view, List<String> into) {
        if (!view.isShown()) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
