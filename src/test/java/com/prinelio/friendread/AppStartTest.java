/*
 * Checks what the application sets up when the Robolectric process starts, and the first round
 * trips to the stub server that the inherited `server` field refers to. Each test gets the app
 * component from the Robolectric application and obtains `UserApi` through its repository manager.
 * One test logs in as a tourist, saves that login, and checks that the saved token makes the next
 * request known to the server. Another sets an unknown token and expects a 401. The last walks
 * ARouter's generated group classes and checks every activity route against the manifest.
 */
package com.prinelio.friendread;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.LoginCacheUtil.LoginType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AppStartTest extends ServerTestBase {

    /**
     * Casts the Robolectric application to TsApplication, so this holds only while the test
     * manifest runs that class as the application. The component is looked up again on each call,
     * not cached.
     */
    private AppComponent component() {
        return ((TsApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void processStartSetsUpComponentDatabaseAndRoutes() {
        // getsInstance must return the very object Robolectric created, so the static instance is
        // set during start-up.
        assertSame(RuntimeEnvironment.getApplication(), TsApplication.getsInstance());
        AppComponent component = component();
        // Two lookups for one interface give the same object, so the repository manager caches
        // each Retrofit service by its class.
        assertSame(component.repositoryManager().obtainRetrofitService(UserApi.class),
                component.repositoryManager().obtainRetrofitService(UserApi.class));
        // The component hands out the process-wide AppManager, not a second instance.
        assertSame(AppManager.getAppManager(), component.appManager());
        assertNotNull(component.rxErrorHandler());
        // An unknown id yields null instead of throwing, which also shows that the database
        // opened.
        assertEquals(null, DBManger.getInstance().getUserInfo("nobody"));
        Postcard main = ARouter.getInstance().build("/tingshuo/activity/main");
        // completion resolves the path against the route table loaded at start-up and fills in the
        // postcard's destination class.
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());
    }

    @Test
    public void touristLoginReachesServerAndSavedLoginLandsInUserTable() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("login_device", "device-1");
        // execute() runs the call synchronously on the test thread, so the body is available as
        // soon as it returns.
        Response<BaseResponse<UserInfoBean>> response = component().repositoryManager()
                .obtainRetrofitService(UserApi.class).touristLogin(params).execute();
        UserInfoBean user = response.body().data;
        assertNotNull(user.getToken());

        // The null second argument and the DEVICEID type are the login kind that the next two
        // assertions check: the token is cached, and the user is written into the user table under
        // its id.
        LoginCacheUtil.saveLoginInfo(user, null, LoginType.DEVICEID);
        assertEquals(user.getToken(), LoginCacheUtil.getToken());
        assertEquals(user.getUser_name(), DBManger.getInstance().getUserInfo(user.getId()).getUser_name());
        // The token now goes with each request: the server knows the user.
        UserInfoBean me = component().repositoryManager().obtainRetrofitService(UserApi.class)
                .getUserInfo().blockingFirst().data;
        assertEquals(user.getId(), me.getId());
    }

    @Test
    public void serverErrorTakesTheErrorPath() {
        // A token the stub server has never issued, so it answers 401.
        LoginCacheUtil.setToken("no-such-token");
        try {
            // HttpException is unchecked, so blockingFirst rethrows it as it is and the catch
            // below sees it directly.
            component().repositoryManager().obtainRetrofitService(UserApi.class).getUserInfo().blockingFirst();
            fail("a refused request must not deliver data");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // The hit count proves that the request actually went out and failed at the server, not
        // before it was sent.
        assertTrue(server.hits("v3/app/user/get-user") > 0);
    }

    @Test
    public void everyRoutedScreenIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lists the class names in ARouter's routes package; only the group classes load RouteMeta
        // entries, so every other name is skipped.
        for (String name : ClassUtils.getFileNameByPackageName(app, "com.alibaba.android.arouter.routes")) {
            if (!name.contains("$$Group$$")) continue;
            Map<String, RouteMeta> routes = new HashMap<>();
            ((IRouteGroup) Class.forName(name).newInstance()).loadInto(routes);
            for (RouteMeta route : routes.values()) {
                // Routes of other types have no manifest entry, so only activity routes are
                // checked.
                if (route.getType() != RouteType.ACTIVITY) continue;
                try {
                    // getActivityInfo throws NameNotFoundException when the manifest declares no
                    // such activity, and that becomes a failure naming the path and the class.
                    app.getPackageManager().getActivityInfo(new ComponentName(app, route.getDestination()), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    fail(route.getPath() + " opens " + route.getDestination().getName() + ", which the manifest lacks");
                }
            }
        }
    }
}
