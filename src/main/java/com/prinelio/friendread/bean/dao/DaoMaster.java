/*
 * Defines the database schema at version 11 by listing seven DAO types, creating or dropping their
 * tables as a group and registering them so that sessions can build each DAO. OpenHelper creates
 * all tables when the database file is new. DevOpenHelper handles any version upgrade by dropping
 * every table and creating them again, so stored rows are lost. A DaoMaster wraps an open database
 * and hands out DaoSession objects built from its registered DAO configs.
 */
package com.prinelio.friendread.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 11): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every OpenHelper; a stored database with a lower version triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // onCreate passes false because a new database has no tables yet; MyOpenHelper passes true
        // right after dropping them.
        BookChapterAdRecordDao.createTable(db, ifNotExists);
        BookChapterBeanDao.createTable(db, ifNotExists);
        BookChapterContentBeanDao.createTable(db, ifNotExists);
        BookLockInfoBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        CollBookBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists lets the drop continue even when some tables are absent.
        BookChapterAdRecordDao.dropTable(db, ifExists);
        BookChapterBeanDao.dropTable(db, ifExists);
        BookChapterContentBeanDao.dropTable(db, ifExists);
        BookLockInfoBeanDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
        CollBookBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens the named database at SCHEMA_VERSION; a new file gets every table through onCreate.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any version change leads to a full drop and rebuild, so going from 10 to 11 empties
            // every table.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens the database writable through DevOpenHelper, so a file at an older version is wiped
     * before the session is returned.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a plain Android database in greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering each DAO class records its config in daoConfigMap, which every new session then
     * clones.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookChapterAdRecordDao.class);
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(BookChapterContentBeanDao.class);
        registerDaoClass(BookLockInfoBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
    }

    /**
     * Session identity scope keeps one object per key for the session's lifetime, so repeated
     * loads of a row return the same instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope, for example None to skip the per-session cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
