/*
 * Opens the database like DevOpenHelper, rebuilding all tables on upgrade, and also rebuilds them
 * when the stored version is higher than the schema version.
 */
package com.prinelio.friendread.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * 降级时删除并重建所有表
 */
public class MyOpenHelper extends DaoMaster.DevOpenHelper{

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Delegates, so upgrades still drop and recreate every table.
        super.onUpgrade(db, oldVersion, newVersion);
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Matches SQLiteOpenHelper's onDowngrade signature; wrap adapts the Android database for
        // DaoMaster, and creation passes true after the drop.
        DaoMaster.dropAllTables(wrap(db),true);
        DaoMaster.createAllTables(wrap(db),true);

    }
}
