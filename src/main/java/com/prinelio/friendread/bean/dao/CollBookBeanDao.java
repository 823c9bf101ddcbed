/*
 * Stores one CollBookBean per book in a single wide table keyed by the String book_id: 17 columns,
 * with author, name, images, status, chapter information, share text, local path and more as
 * nullable TEXT, and part_id, part_page and is_renew as NOT NULL integers. The Properties ordinals
 * fix the column order, and the create statement, both bindValues overloads and both readEntity
 * overloads must follow it exactly. Writing maps each field to parameter ordinal + 1, reading maps
 * it from cursor column offset + ordinal. The book id is supplied by the entity, so an insert
 * leaves the key unchanged.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLL_BOOK_BEAN".
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Book_id is the only primary key property; the other 16 properties are plain columns.
         */
        public final static Property Book_id = new Property(0, String.class, "book_id", true, "BOOK_ID");
        public final static Property Book_author = new Property(1, String.class, "book_author", false, "BOOK_AUTHOR");
        public final static Property Book_name = new Property(2, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Book_images = new Property(3, String.class, "book_images", false, "BOOK_IMAGES");
        public final static Property Book_status = new Property(4, String.class, "book_status", false, "BOOK_STATUS");
        public final static Property Update_time = new Property(5, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Part = new Property(6, String.class, "part", false, "PART");
        public final static Property Book_introduction = new Property(7, String.class, "book_introduction", false, "BOOK_INTRODUCTION");
        /**
         * PartCount is kept as a String and goes in the PART_COUNT column, a TEXT column.
         */
        public final static Property PartCount = new Property(8, String.class, "partCount", false, "PART_COUNT");
        public final static Property Is_top = new Property(9, String.class, "is_top", false, "IS_TOP");
        /**
         * Part_id, Part_page and Is_renew are the three int properties; they map to NOT NULL
         * columns and are always bound.
         */
        public final static Property Part_id = new Property(10, int.class, "part_id", false, "PART_ID");
        public final static Property Part_page = new Property(11, int.class, "part_page", false, "PART_PAGE");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property Book_share = new Property(13, String.class, "book_share", false, "BOOK_SHARE");
        public final static Property Is_renew = new Property(14, int.class, "is_renew", false, "IS_RENEW");
        public final static Property PathLocal = new Property(15, String.class, "pathLocal", false, "PATH_LOCAL");
        /**
         * Is_push is the last column at ordinal 16, so it is bound at parameter 17.
         */
        public final static Property Is_push = new Property(16, String.class, "is_push", false, "IS_PUSH");
    }


    public CollBookBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix makes the CREATE a no-op when the table already exists; no index is created
        // for this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the ordinals 0 to 16; adding a column means appending it here,
        // in Properties, in both bindValues and in both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: book_id
                "\"BOOK_AUTHOR\" TEXT," + // 1: book_author
                "\"BOOK_NAME\" TEXT," + // 2: book_name
                "\"BOOK_IMAGES\" TEXT," + // 3: book_images
                "\"BOOK_STATUS\" TEXT," + // 4: book_status
                "\"UPDATE_TIME\" TEXT," + // 5: update_time
                "\"PART\" TEXT," + // 6: part
                "\"BOOK_INTRODUCTION\" TEXT," + // 7: book_introduction
                "\"PART_COUNT\" TEXT," + // 8: partCount
                "\"IS_TOP\" TEXT," + // 9: is_top
                "\"PART_ID\" INTEGER NOT NULL ," + // 10: part_id
                "\"PART_PAGE\" INTEGER NOT NULL ," + // 11: part_page
                "\"TYPE\" TEXT," + // 12: type
                "\"BOOK_SHARE\" TEXT," + // 13: book_share
                "\"IS_RENEW\" INTEGER NOT NULL ," + // 14: is_renew
                "\"PATH_LOCAL\" TEXT," + // 15: pathLocal
                "\"IS_PUSH\" TEXT);"); // 16: is_push
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Clears the reused statement first; with 14 nullable text fields, a missing clear would
        // carry over any column the previous entity had set.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        // A null book_id leaves the primary key NULL, which the NOT NULL constraint rejects.
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }
 
        // Each text field from here on is bound only when non-null and otherwise stays NULL.
        String book_author = entity.getBook_author();
        if (book_author != null) {
            stmt.bindString(2, book_author);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(3, book_name);
        }
 
        String book_images = entity.getBook_images();
        if (book_images != null) {
            stmt.bindString(4, book_images);
        }
 
        String book_status = entity.getBook_status();
        if (book_status != null) {
            stmt.bindString(5, book_status);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(6, update_time);
        }
 
        String part = entity.getPart();
        if (part != null) {
            stmt.bindString(7, part);
        }
 
        String book_introduction = entity.getBook_introduction();
        if (book_introduction != null) {
            stmt.bindString(8, book_introduction);
        }
 
        // partCount is bound as text, matching its TEXT column.
        String partCount = entity.getPartCount();
        if (partCount != null) {
            stmt.bindString(9, partCount);
        }
 
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(10, is_top);
        }
        // part_id and part_page are primitives and are always bound, as 0 when unset.
        stmt.bindLong(11, entity.getPart_id());
        stmt.bindLong(12, entity.getPart_page());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
 
        String book_share = entity.getBook_share();
        if (book_share != null) {
            stmt.bindString(14, book_share);
        }
        // is_renew is always bound; an unset value stores 0.
        stmt.bindLong(15, entity.getIs_renew());
 
        String pathLocal = entity.getPathLocal();
        if (pathLocal != null) {
            stmt.bindString(16, pathLocal);
        }
 
        // The final parameter, 17, carries is_push or stays NULL.
        String is_push = entity.getIs_push();
        if (is_push != null) {
            stmt.bindString(17, is_push);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        // Same 17 bindings for the Android SQLiteStatement path; any change must be made in both
        // overloads.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }
 
        String book_author = entity.getBook_author();
        if (book_author != null) {
            stmt.bindString(2, book_author);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(3, book_name);
        }
 
        String book_images = entity.getBook_images();
        if (book_images != null) {
            stmt.bindString(4, book_images);
        }
 
        String book_status = entity.getBook_status();
        if (book_status != null) {
            stmt.bindString(5, book_status);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(6, update_time);
        }
 
        String part = entity.getPart();
        if (part != null) {
            stmt.bindString(7, part);
        }
 
        String book_introduction = entity.getBook_introduction();
        if (book_introduction != null) {
            stmt.bindString(8, book_introduction);
        }
 
        String partCount = entity.getPartCount();
        if (partCount != null) {
            stmt.bindString(9, partCount);
        }
 
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(10, is_top);
        }
        // The two ints at positions 11 and 12 sit between text columns, so their parameter numbers
        // must not shift.
        stmt.bindLong(11, entity.getPart_id());
        stmt.bindLong(12, entity.getPart_page());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
 
        String book_share = entity.getBook_share();
        if (book_share != null) {
            stmt.bindString(14, book_share);
        }
        // is_renew at position 15, bound as a long like the other integers.
        stmt.bindLong(15, entity.getIs_renew());
 
        String pathLocal = entity.getPathLocal();
        if (pathLocal != null) {
            stmt.bindString(16, pathLocal);
        }
 
        String is_push = entity.getIs_push();
        if (is_push != null) {
            stmt.bindString(17, is_push);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's slice of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the 17-column order; text columns map NULL to null, and the three NOT
        // NULL integers at offsets 10, 11 and 14 are read directly.
        CollBookBean entity = new CollBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // book_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_author
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // book_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // book_images
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // book_status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // update_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // part
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // book_introduction
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // partCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_top
            cursor.getInt(offset + 10), // part_id
            cursor.getInt(offset + 11), // part_page
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // book_share
            cursor.getInt(offset + 14), // is_renew
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pathLocal
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // is_push
        );
        // Returns a new entity built from the current cursor row.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // Refills an existing entity in place, setting all 17 fields in column order so no stale
        // value remains.
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBook_author(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBook_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBook_images(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPart(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBook_introduction(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPartCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_top(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The integer columns are read with getInt and need no null check, since they cannot hold
        // NULL.
        entity.setPart_id(cursor.getInt(offset + 10));
        entity.setPart_page(cursor.getInt(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBook_share(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // is_renew is read from offset + 14, between the type and share text columns and the path
        // text column.
        entity.setIs_renew(cursor.getInt(offset + 14));
        entity.setPathLocal(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_push(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The key is the book id already on the entity, so rowId is not used and the entity is
        // left as is.
        return entity.getBook_id();
    }
    
    @Override
    public String getKey(CollBookBean entity) {
        if(entity != null) {
            // Returns the book id, or null for a null entity.
            return entity.getBook_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        // A null book_id marks a book that has no key yet.
        return entity.getBook_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows stored books to be updated by book id.
        return true;
    }
    
}
