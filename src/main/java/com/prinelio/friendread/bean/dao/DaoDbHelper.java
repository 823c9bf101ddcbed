package com.prinelio.friendread.bean.dao;

import com.prinelio.friendread.app.TsApplication;

/**
 * Opens the app database once (schema from DaoMaster, drop-and-recreate on version change through
 * MyOpenHelper) and hands out its session.
 */
public class DaoDbHelper {

    private static final String DB_NAME = "friendread.db";

    private static volatile DaoDbHelper sInstance;
    private final DaoMaster mDaoMaster;
    private DaoSession mSession;

    private DaoDbHelper() {
        MyOpenHelper helper = new MyOpenHelper(TsApplication.getsInstance(), DB_NAME, null);
        mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mSession = mDaoMaster.newSession();
    }

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) sInstance = new DaoDbHelper();
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }

    /**
     * On login or logout: later sessions start with empty entity caches, so nothing loaded for the
     * previous user is handed out again. The stored rows stay.
     */
    public static synchronized void loginOut() {
        if (sInstance != null) {
            sInstance.mSession = sInstance.mDaoMaster.newSession();
        }
    }
}
