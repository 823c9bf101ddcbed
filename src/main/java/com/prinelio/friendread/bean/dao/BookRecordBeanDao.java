/*
 * Keeps one BookRecordBean row per book, keyed by the String book_id, holding the chapter id,
 * page, update time, book name and chapter title, all as nullable TEXT. Because the book id is the
 * primary key, writing a record for a book that already has one needs an update or replace rather
 * than a plain insert. bindValues writes the six fields into statement parameters 1 to 6,
 * readEntity reads them back from offset to offset + 5, and updateKeyAfterInsert returns the book
 * id unchanged.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_RECORD_BEAN".
 */
public class BookRecordBeanDao extends AbstractDao<BookRecordBean, String> {

    public static final String TABLENAME = "BOOK_RECORD_BEAN";

    /**
     * Properties of entity BookRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals set the column order shared by bindValues (parameter ordinal + 1) and
         * readEntity (column offset + ordinal).
         */
        public final static Property Book_id = new Property(0, String.class, "book_id", true, "BOOK_ID");
        public final static Property Part_id = new Property(1, String.class, "part_id", false, "PART_ID");
        public final static Property Part_page = new Property(2, String.class, "part_page", false, "PART_PAGE");
        /**
         * Update_time is a String here, so it sorts as text and not as a number.
         */
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Book_name = new Property(4, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Part_title = new Property(5, String.class, "part_title", false, "PART_TITLE");
    }


    public BookRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only BOOK_ID is NOT NULL; every other column is plain TEXT, including PART_ID and
        // PART_PAGE.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RECORD_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: book_id
                "\"PART_ID\" TEXT," + // 1: part_id
                "\"PART_PAGE\" TEXT," + // 2: part_page
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"BOOK_NAME\" TEXT," + // 4: book_name
                "\"PART_TITLE\" TEXT);"); // 5: part_title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookRecordBean entity) {
        // Clearing is required because the statement is reused; since every field here is
        // nullable, a missing clear could copy any column from the previous record.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        // A null book_id leaves the primary key NULL, which its NOT NULL constraint rejects.
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }
 
        // Each remaining field follows the same rule: bound when non-null, otherwise left NULL.
        String part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindString(2, part_id);
        }
 
        String part_page = entity.getPart_page();
        if (part_page != null) {
            stmt.bindString(3, part_page);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(5, book_name);
        }
 
        String part_title = entity.getPart_title();
        if (part_title != null) {
            stmt.bindString(6, part_title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookRecordBean entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement, with the same
        // six positions.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }
 
        String part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindString(2, part_id);
        }
 
        String part_page = entity.getPart_page();
        if (part_page != null) {
            stmt.bindString(3, part_page);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(5, book_name);
        }
 
        String part_title = entity.getPart_title();
        if (part_title != null) {
            stmt.bindString(6, part_title);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's slice; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookRecordBean readEntity(Cursor cursor, int offset) {
        // Every column is nullable TEXT, so each goes through the same isNull check, in column
        // order.
        BookRecordBean entity = new BookRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // book_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // part_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // part_page
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // book_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // part_title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookRecordBean entity, int offset) {
        // Refills the given entity in place, setting all six fields so nothing from its earlier
        // state remains.
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPart_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPart_page(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPart_title(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookRecordBean entity, long rowId) {
        // The book id is both key and data, so rowId is ignored and the entity is not changed.
        return entity.getBook_id();
    }
    
    @Override
    public String getKey(BookRecordBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getBook_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookRecordBean entity) {
        // A null book_id marks a record that has no key yet.
        return entity.getBook_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows saved records to be updated by book id.
        return true;
    }
    
}
