/*
 * Maps BookChapterAdRecord objects to rows of one SQLite table keyed by an autoincrement Long id,
 * with a unique index over book_id and number so each pair is stored at most once. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into a prepared
 * statement in column order, and the readEntity overloads build or refill an entity from a cursor
 * row starting at a given offset. After an insert, updateKeyAfterInsert copies the new row id back
 * into the entity so later updates and deletes can find the row.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookChapterAdRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_AD_RECORD".
 */
public class BookChapterAdRecordDao extends AbstractDao<BookChapterAdRecord, Long> {

    public static final String TABLENAME = "BOOK_CHAPTER_AD_RECORD";

    /**
     * Properties of entity BookChapterAdRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position: bindValues binds ordinal + 1 and
         * readEntity reads offset + ordinal, so a new column must keep all three in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public BookChapterAdRecordDao(DaoConfig config) {
        super(config);
    }
    
    public BookChapterAdRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the same prefix also goes into the index statement, so a second
        // createTable on the same database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is NOT NULL to match the primitive long in the entity, while BOOK_ID and NUMBER
        // stay nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_AD_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"NUMBER\" TEXT," + // 2: number
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_CHAPTER_AD_RECORD_BOOK_ID_NUMBER ON \"BOOK_CHAPTER_AD_RECORD\"" +
                " (\"BOOK_ID\" ASC,\"NUMBER\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_AD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterAdRecord entity) {
        // The statement is reused for many entities; without clearing, a null field would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
        // time is a primitive and is always bound; a record whose time was never set stores 0.
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterAdRecord entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement; both
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookChapterAdRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order; NULL text becomes null, while TIME is read
        // directly because the column cannot hold NULL.
        BookChapterAdRecord entity = new BookChapterAdRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.getLong(offset + 3) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookChapterAdRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookChapterAdRecord entity, long rowId) {
        // Example: an insert that SQLite gives row id 42 sets the entity's id to 42 and returns 42
        // as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookChapterAdRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterAdRecord entity) {
        // An entity whose id is still null counts as never stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
