/* Stand-in for the MVP framework's AppManager: tracks the app's activities through lifecycle callbacks. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager sInstance = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private volatile Activity mCurrentActivity;

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (AppManager.this) {
                if (!mActivityList.contains(activity)) {
                    mActivityList.add(activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (AppManager.this) {
                mActivityList.remove(activity);
            }
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    /** Registers the callbacks once per Application; a new Application starts a fresh record. */
    public synchronized void init(Application application) {
        if (mApplication == application) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mCallbacks);
        }
        mActivityList.clear();
        mCurrentActivity = null;
        mApplication = application;
        application.registerActivityLifecycleCallbacks(mCallbacks);
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The resumed activity, or null when none is in front. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /** A copy, oldest first. */
    public synchronized List<Activity> getActivityList() {
        // Edits to this copy leave the record unchanged; the framework's getActivityList returns
        // its live list.
        return new ArrayList<>(mActivityList);
    }

    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity a : mActivityList) {
            if (a.getClass().equals(activityClass)) {
                return a;
            }
        }
        return null;
    }

    public void killActivity(Class<?> activityClass) {
        for (Activity a : getActivityList()) {
            if (a.getClass().equals(activityClass)) {
                a.finish();
            }
        }
    }
}
