/*
 * Persists one BookLockInfoBean per book, keyed by its String book_id, with part_limit,
 * book_coupon and update_time stored as NOT NULL integers. Unlike the row-id tables there is no
 * autoincrement key or extra index: the book id itself is the primary key, so the entity must
 * carry it before insert. Entities are written through the bindValues overloads and read back
 * through the readEntity overloads in the same four-column order.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookLockInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_LOCK_INFO_BEAN".
 */
public class BookLockInfoBeanDao extends AbstractDao<BookLockInfoBean, String> {

    public static final String TABLENAME = "BOOK_LOCK_INFO_BEAN";

    /**
     * Properties of entity BookLockInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Book_id is the primary key property; the ordinals set the column order used for binding
         * (ordinal + 1) and reading (offset + ordinal).
         */
        public final static Property Book_id = new Property(0, String.class, "book_id", true, "BOOK_ID");
        public final static Property Part_limit = new Property(1, int.class, "part_limit", false, "PART_LIMIT");
        public final static Property Book_coupon = new Property(2, int.class, "book_coupon", false, "BOOK_COUPON");
        public final static Property Update_time = new Property(3, long.class, "update_time", false, "UPDATE_TIME");
    }


    public BookLockInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookLockInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BOOK_ID is TEXT PRIMARY KEY NOT NULL, so a row without a book id is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_LOCK_INFO_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: book_id
                "\"PART_LIMIT\" INTEGER NOT NULL ," + // 1: part_limit
                "\"BOOK_COUPON\" INTEGER NOT NULL ," + // 2: book_coupon
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 3: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_LOCK_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookLockInfoBean entity) {
        // Clears the reused statement so values from the previous entity cannot leak into this
        // one.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        // A null book_id leaves parameter 1 NULL, which the NOT NULL primary key rejects on
        // insert.
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }
        // The three primitive fields are always bound; unset values are stored as 0.
        stmt.bindLong(2, entity.getPart_limit());
        stmt.bindLong(3, entity.getBook_coupon());
        stmt.bindLong(4, entity.getUpdate_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookLockInfoBean entity) {
        // Same four bindings for the Android SQLiteStatement path; it must match the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }
        stmt.bindLong(2, entity.getPart_limit());
        stmt.bindLong(3, entity.getBook_coupon());
        stmt.bindLong(4, entity.getUpdate_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String from the first column of this entity's slice of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookLockInfoBean readEntity(Cursor cursor, int offset) {
        // Only book_id can be null; the three integer columns are read directly because they are
        // declared NOT NULL.
        BookLockInfoBean entity = new BookLockInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // book_id
            cursor.getInt(offset + 1), // part_limit
            cursor.getInt(offset + 2), // book_coupon
            cursor.getLong(offset + 3) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookLockInfoBean entity, int offset) {
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPart_limit(cursor.getInt(offset + 1));
        entity.setBook_coupon(cursor.getInt(offset + 2));
        entity.setUpdate_time(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookLockInfoBean entity, long rowId) {
        // The key is the book id the entity already holds, so rowId is not stored; the entity is
        // left unchanged.
        return entity.getBook_id();
    }
    
    @Override
    public String getKey(BookLockInfoBean entity) {
        if(entity != null) {
            return entity.getBook_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookLockInfoBean entity) {
        // A null book_id means the entity has no key and so cannot be looked up or updated.
        return entity.getBook_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
