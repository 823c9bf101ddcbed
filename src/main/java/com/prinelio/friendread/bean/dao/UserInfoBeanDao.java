/*
 * Maps UserInfoBean objects to and from rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a text ID column that the entity supplies itself. The Properties class fixes each
 * field's ordinal, Java type and column name. createTable declares the columns in that same order,
 * both bindValues overloads write each field into statement parameter ordinal + 1, and both
 * readEntity methods read it back from cursor index offset + ordinal. These orderings must move
 * together: adding, removing or reordering a field means editing Properties, the CREATE statement,
 * both bindValues overloads and both readEntity methods in step. String fields may be null in
 * storage, while int and long fields map to NOT NULL integer columns.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN".
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, String> {

    /**
     * createTable and dropTable spell this name out in their own SQL instead of using the
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; Id is the only one flagged as primary key, and its ordinal 0 matches the first
         * column, bind parameter 1 and cursor index offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property User_name = new Property(1, String.class, "user_name", false, "USER_NAME");
        /**
         * Primitive int properties like this one cannot hold null, which is why their columns are
         * declared INTEGER NOT NULL and they are bound and read without null checks.
         */
        public final static Property User_coin = new Property(2, int.class, "user_coin", false, "USER_COIN");
        public final static Property User_sex = new Property(3, int.class, "user_sex", false, "USER_SEX");
        public final static Property User_nick = new Property(4, String.class, "user_nick", false, "USER_NICK");
        public final static Property User_img = new Property(5, String.class, "user_img", false, "USER_IMG");
        public final static Property User_age = new Property(6, String.class, "user_age", false, "USER_AGE");
        public final static Property User_trait = new Property(7, String.class, "user_trait", false, "USER_TRAIT");
        public final static Property User_career = new Property(8, String.class, "user_career", false, "USER_CAREER");
        public final static Property User_education = new Property(9, String.class, "user_education", false, "USER_EDUCATION");
        public final static Property User_introduction = new Property(10, String.class, "user_introduction", false, "USER_INTRODUCTION");
        public final static Property Is_sign = new Property(11, int.class, "is_sign", false, "IS_SIGN");
        public final static Property Is_wx = new Property(12, int.class, "is_wx", false, "IS_WX");
        public final static Property Is_qq = new Property(13, int.class, "is_qq", false, "IS_QQ");
        public final static Property Pid = new Property(14, int.class, "pid", false, "PID");
        /**
         * Read_time and Expire_time are the only long properties; they are bound with bindLong and
         * read with getLong, while the other numeric fields are read with getInt.
         */
        public final static Property Read_time = new Property(15, long.class, "read_time", false, "READ_TIME");
        public final static Property Expire_time = new Property(16, long.class, "expire_time", false, "EXPIRE_TIME");
        public final static Property Token = new Property(17, String.class, "token", false, "TOKEN");
        public final static Property User_rank = new Property(18, int.class, "user_rank", false, "USER_RANK");
        public final static Property Vip_expire = new Property(19, String.class, "vip_expire", false, "VIP_EXPIRE");
        public final static Property Invite_count = new Property(20, String.class, "invite_count", false, "INVITE_COUNT");
        public final static Property Invite_code = new Property(21, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property Invite_superior = new Property(22, String.class, "invite_superior", false, "INVITE_SUPERIOR");
        public final static Property Book_coupon = new Property(23, String.class, "book_coupon", false, "BOOK_COUPON");
        public final static Property Invite_lock = new Property(24, String.class, "invite_lock", false, "INVITE_LOCK");
        /**
         * Ordinal 25 is the last of 26 properties, so the matching bind parameter is 26 and the
         * cursor index is offset + 25.
         */
        public final static Property Binding_mobile = new Property(25, int.class, "binding_mobile", false, "BINDING_MOBILE");
    }


    /**
     * Builds a DAO with only its table configuration and no DaoSession.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds a DAO tied to a DaoSession, which passes it to AbstractDao along with the table
     * configuration.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " lets it sit directly between "CREATE TABLE " and
        // the quoted table name; with ifNotExists false the string is empty and an existing table
        // makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the ordinal order of Properties; ID is TEXT PRIMARY KEY NOT NULL, so
        // SQLite rejects a row whose id was left unbound, and strings are plain nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: user_name
                "\"USER_COIN\" INTEGER NOT NULL ," + // 2: user_coin
                "\"USER_SEX\" INTEGER NOT NULL ," + // 3: user_sex
                "\"USER_NICK\" TEXT," + // 4: user_nick
                "\"USER_IMG\" TEXT," + // 5: user_img
                "\"USER_AGE\" TEXT," + // 6: user_age
                "\"USER_TRAIT\" TEXT," + // 7: user_trait
                "\"USER_CAREER\" TEXT," + // 8: user_career
                "\"USER_EDUCATION\" TEXT," + // 9: user_education
                "\"USER_INTRODUCTION\" TEXT," + // 10: user_introduction
                "\"IS_SIGN\" INTEGER NOT NULL ," + // 11: is_sign
                "\"IS_WX\" INTEGER NOT NULL ," + // 12: is_wx
                "\"IS_QQ\" INTEGER NOT NULL ," + // 13: is_qq
                "\"PID\" INTEGER NOT NULL ," + // 14: pid
                "\"READ_TIME\" INTEGER NOT NULL ," + // 15: read_time
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 16: expire_time
                "\"TOKEN\" TEXT," + // 17: token
                "\"USER_RANK\" INTEGER NOT NULL ," + // 18: user_rank
                "\"VIP_EXPIRE\" TEXT," + // 19: vip_expire
                "\"INVITE_COUNT\" TEXT," + // 20: invite_count
                "\"INVITE_CODE\" TEXT," + // 21: invite_code
                "\"INVITE_SUPERIOR\" TEXT," + // 22: invite_superior
                "\"BOOK_COUPON\" TEXT," + // 23: book_coupon
                "\"INVITE_LOCK\" TEXT," + // 24: invite_lock
                "\"BINDING_MOBILE\" INTEGER NOT NULL );"); // 25: binding_mobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op instead of an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared insert or update statement, parameter n carrying the
     * property of ordinal n - 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing comes first because a null string field is skipped rather than bound; without
        // it, a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL after the clear, which the NOT NULL primary key
        // then refuses.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }
        // Primitive fields are always bound, since they can never be null; for example, a
        // user_coin of 50 goes to parameter 3.
        stmt.bindLong(3, entity.getUser_coin());
        stmt.bindLong(4, entity.getUser_sex());
 
        String user_nick = entity.getUser_nick();
        if (user_nick != null) {
            stmt.bindString(5, user_nick);
        }
 
        String user_img = entity.getUser_img();
        if (user_img != null) {
            stmt.bindString(6, user_img);
        }
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(7, user_age);
        }
 
        String user_trait = entity.getUser_trait();
        if (user_trait != null) {
            stmt.bindString(8, user_trait);
        }
 
        String user_career = entity.getUser_career();
        if (user_career != null) {
            stmt.bindString(9, user_career);
        }
 
        String user_education = entity.getUser_education();
        if (user_education != null) {
            stmt.bindString(10, user_education);
        }
 
        String user_introduction = entity.getUser_introduction();
        if (user_introduction != null) {
            stmt.bindString(11, user_introduction);
        }
        stmt.bindLong(12, entity.getIs_sign());
        stmt.bindLong(13, entity.getIs_wx());
        stmt.bindLong(14, entity.getIs_qq());
        stmt.bindLong(15, entity.getPid());
        // Parameters 16 and 17 take the long timestamps directly through bindLong with no
        // narrowing.
        stmt.bindLong(16, entity.getRead_time());
        stmt.bindLong(17, entity.getExpire_time());
 
        // token is ordinal 17, so it lands in parameter 18, between the long at 17 and user_rank
        // at 19.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(18, token);
        }
        stmt.bindLong(19, entity.getUser_rank());
 
        String vip_expire = entity.getVip_expire();
        if (vip_expire != null) {
            stmt.bindString(20, vip_expire);
        }
 
        String invite_count = entity.getInvite_count();
        if (invite_count != null) {
            stmt.bindString(21, invite_count);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(22, invite_code);
        }
 
        String invite_superior = entity.getInvite_superior();
        if (invite_superior != null) {
            stmt.bindString(23, invite_superior);
        }
 
        String book_coupon = entity.getBook_coupon();
        if (book_coupon != null) {
            stmt.bindString(24, book_coupon);
        }
 
        String invite_lock = entity.getInvite_lock();
        if (invite_lock != null) {
            stmt.bindString(25, invite_lock);
        }
        // Parameter 26 is the last placeholder, matching the 26 columns of the table.
        stmt.bindLong(26, entity.getBinding_mobile());
    }

    /**
     * Same field-to-parameter mapping for the platform SQLiteStatement type; the two overloads
     * must stay identical or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // As in the other overload, clearing first keeps skipped null strings from inheriting
        // values bound on an earlier use of the statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }
        stmt.bindLong(3, entity.getUser_coin());
        stmt.bindLong(4, entity.getUser_sex());
 
        String user_nick = entity.getUser_nick();
        if (user_nick != null) {
            stmt.bindString(5, user_nick);
        }
 
        String user_img = entity.getUser_img();
        if (user_img != null) {
            stmt.bindString(6, user_img);
        }
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(7, user_age);
        }
 
        String user_trait = entity.getUser_trait();
        if (user_trait != null) {
            stmt.bindString(8, user_trait);
        }
 
        String user_career = entity.getUser_career();
        if (user_career != null) {
            stmt.bindString(9, user_career);
        }
 
        String user_education = entity.getUser_education();
        if (user_education != null) {
            stmt.bindString(10, user_education);
        }
 
        String user_introduction = entity.getUser_introduction();
        if (user_introduction != null) {
            stmt.bindString(11, user_introduction);
        }
        stmt.bindLong(12, entity.getIs_sign());
        stmt.bindLong(13, entity.getIs_wx());
        stmt.bindLong(14, entity.getIs_qq());
        stmt.bindLong(15, entity.getPid());
        stmt.bindLong(16, entity.getRead_time());
        stmt.bindLong(17, entity.getExpire_time());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(18, token);
        }
        stmt.bindLong(19, entity.getUser_rank());
 
        String vip_expire = entity.getVip_expire();
        if (vip_expire != null) {
            stmt.bindString(20, vip_expire);
        }
 
        String invite_count = entity.getInvite_count();
        if (invite_count != null) {
            stmt.bindString(21, invite_count);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(22, invite_code);
        }
 
        String invite_superior = entity.getInvite_superior();
        if (invite_superior != null) {
            stmt.bindString(23, invite_superior);
        }
 
        String book_coupon = entity.getBook_coupon();
        if (book_coupon != null) {
            stmt.bindString(24, book_coupon);
        }
 
        String invite_lock = entity.getInvite_lock();
        if (invite_lock != null) {
            stmt.bindString(25, invite_lock);
        }
        // Last placeholder; any new column needs its own bind here and in the DatabaseStatement
        // overload.
        stmt.bindLong(26, entity.getBinding_mobile());
    }

    /**
     * The key is the entity's own text id, so the SQLite rowId returned by the insert is ignored
     * rather than copied into the entity.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of failing, and otherwise the id, which may itself be
     * null.
     */
    @Override
    public String getKey(UserInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; returns false when the id has not been set yet, for example a
     * freshly constructed bean.
     */
    @Override 
    public boolean hasKey(UserInfoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true unconditionally, declaring to AbstractDao that UserInfoBean instances can be
     * changed in place, which the three-argument readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The key column sits at offset + 0, so a cursor whose row holds other columns first can still
     * be read by passing the starting index.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments go to the 26-parameter constructor in ordinal order; for example, with offset
        // 0 user_coin comes from index 2, and with offset 26 it comes from index 28.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_name
            cursor.getInt(offset + 2), // user_coin
            cursor.getInt(offset + 3), // user_sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_nick
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_age
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_trait
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // user_career
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_education
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_introduction
            cursor.getInt(offset + 11), // is_sign
            cursor.getInt(offset + 12), // is_wx
            cursor.getInt(offset + 13), // is_qq
            cursor.getInt(offset + 14), // pid
            cursor.getLong(offset + 15), // read_time
            cursor.getLong(offset + 16), // expire_time
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // token
            cursor.getInt(offset + 18), // user_rank
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // vip_expire
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // invite_count
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // invite_code
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // invite_superior
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // book_coupon
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // invite_lock
            cursor.getInt(offset + 25) // binding_mobile
        );
        // A new instance is returned on every call, so rows are never merged into an existing
        // entity here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // String columns check isNull first so a SQL NULL becomes a Java null rather than whatever
        // getString would produce.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Numeric columns are read straight with getInt, matching the NOT NULL integer columns
        // created for them.
        entity.setUser_coin(cursor.getInt(offset + 2));
        entity.setUser_sex(cursor.getInt(offset + 3));
        entity.setUser_nick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_age(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_trait(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_career(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_education(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_introduction(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_sign(cursor.getInt(offset + 11));
        entity.setIs_wx(cursor.getInt(offset + 12));
        entity.setIs_qq(cursor.getInt(offset + 13));
        entity.setPid(cursor.getInt(offset + 14));
        // read_time and expire_time use getLong so their 64-bit values are kept whole, as in the
        // constructor-based readEntity.
        entity.setRead_time(cursor.getLong(offset + 15));
        entity.setExpire_time(cursor.getLong(offset + 16));
        // token again sits at index offset + 17, between the two longs and user_rank.
        entity.setToken(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUser_rank(cursor.getInt(offset + 18));
        entity.setVip_expire(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInvite_count(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setInvite_code(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInvite_superior(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBook_coupon(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setInvite_lock(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // binding_mobile at offset + 25 is the last column; both readEntity methods must end at
        // this same index.
        entity.setBinding_mobile(cursor.getInt(offset + 25));
     }
    
}
