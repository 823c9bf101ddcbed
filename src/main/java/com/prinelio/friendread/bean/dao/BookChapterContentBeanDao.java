/*
 * Keeps downloaded chapter text as BookChapterContentBean rows: book id, part id, title, content
 * and a verify string, keyed by an autoincrement Long id. A unique index on book_id plus part_id
 * allows one stored content per part of a book, so inserting the same pair twice fails unless the
 * insert replaces the row. The bindValues overloads turn an entity into statement parameters in
 * column order, the readEntity overloads turn a cursor row back into an entity, and
 * updateKeyAfterInsert writes the assigned row id back into the entity.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookChapterContentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_CONTENT_BEAN".
 */
public class BookChapterContentBeanDao extends AbstractDao<BookChapterContentBean, Long> {

    public static final String TABLENAME = "BOOK_CHAPTER_CONTENT_BEAN";

    /**
     * Properties of entity BookChapterContentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal fixes each column's place: parameter ordinal + 1 when binding, cursor column
         * offset + ordinal when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Part_id = new Property(2, int.class, "part_id", false, "PART_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Book_content = new Property(4, String.class, "book_content", false, "BOOK_CONTENT");
        public final static Property Verify = new Property(5, String.class, "verify", false, "VERIFY");
    }


    public BookChapterContentBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookChapterContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the unique index, so with ifNotExists a
        // repeated call succeeds.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PART_ID is INTEGER NOT NULL to match the primitive int; BOOK_CONTENT and VERIFY are
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_CONTENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"PART_ID\" INTEGER NOT NULL ," + // 2: part_id
                "\"TITLE\" TEXT," + // 3: title
                "\"BOOK_CONTENT\" TEXT," + // 4: book_content
                "\"VERIFY\" TEXT);"); // 5: verify
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_CHAPTER_CONTENT_BEAN_BOOK_ID_PART_ID ON \"BOOK_CHAPTER_CONTENT_BEAN\"" +
                " (\"BOOK_ID\" ASC,\"PART_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_CONTENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterContentBean entity) {
        // Clearing is needed because the statement is reused; a null verify or content would
        // otherwise keep the value of the last entity bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound and NULL, letting SQLite assign the next row id.
            stmt.bindLong(1, id);
        }
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
        // part_id is always bound, as 0 when the entity never set it.
        stmt.bindLong(3, entity.getPart_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String book_content = entity.getBook_content();
        if (book_content != null) {
            stmt.bindString(5, book_content);
        }
 
        // verify is the last column, bound at position 6 only when present; a null leaves it NULL.
        String verify = entity.getVerify();
        if (verify != null) {
            stmt.bindString(6, verify);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterContentBean entity) {
        // Identical binding for the Android SQLiteStatement path; keep it in step with the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
        stmt.bindLong(3, entity.getPart_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String book_content = entity.getBook_content();
        if (book_content != null) {
            stmt.bindString(5, book_content);
        }
 
        String verify = entity.getVerify();
        if (verify != null) {
            stmt.bindString(6, verify);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the Long key from the first column of this entity's slice, or null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookChapterContentBean readEntity(Cursor cursor, int offset) {
        // Values are read in column order; id and text columns map NULL to null, PART_ID is read
        // as an int since it cannot be NULL.
        BookChapterContentBean entity = new BookChapterContentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.getInt(offset + 2), // part_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // book_content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // verify
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookChapterContentBean entity, int offset) {
        // Overwrites every field of the given entity from the row so nothing from its previous
        // state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPart_id(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVerify(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookChapterContentBean entity, long rowId) {
        // Example: when the insert returns row id 15, the entity's id becomes 15 and 15 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookChapterContentBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterContentBean entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits updating stored rows through this DAO.
        return true;
    }
    
}
