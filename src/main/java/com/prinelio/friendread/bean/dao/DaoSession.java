/*
 * Holds one instance of each of the seven DAOs for a session, each built on its own copy of the
 * master's config. The constructor clones every config, sets up its identity scope, creates the
 * DAO on it and registers the DAO under its entity class. That registration lets the session's
 * generic insert, load and delete calls find the right DAO for an object. All the DAOs share the
 * session's database, and clear empties every identity scope without touching stored rows.
 */
package com.prinelio.friendread.bean.dao;

import com.prinelio.friendread.bean.BookChapterAdRecord;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.UserInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each one carries the identity-scope cache for its entity.
     */
    private final DaoConfig bookChapterAdRecordDaoConfig;
    private final DaoConfig bookChapterBeanDaoConfig;
    private final DaoConfig bookChapterContentBeanDaoConfig;
    private final DaoConfig bookLockInfoBeanDaoConfig;
    private final DaoConfig bookRecordBeanDaoConfig;
    private final DaoConfig collBookBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;

    /**
     * Built once in the constructor and returned unchanged by the getters.
     */
    private final BookChapterAdRecordDao bookChapterAdRecordDao;
    private final BookChapterBeanDao bookChapterBeanDao;
    private final BookChapterContentBeanDao bookChapterContentBeanDao;
    private final BookLockInfoBeanDao bookLockInfoBeanDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final CollBookBeanDao collBookBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's config and from
        // other sessions; the map must hold every DAO class, or get returns null and clone throws
        // a NullPointerException.
        bookChapterAdRecordDaoConfig = daoConfigMap.get(BookChapterAdRecordDao.class).clone();
        // type decides whether loaded entities are cached by key within this session.
        bookChapterAdRecordDaoConfig.initIdentityScope(type);

        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        bookChapterBeanDaoConfig.initIdentityScope(type);

        bookChapterContentBeanDaoConfig = daoConfigMap.get(BookChapterContentBeanDao.class).clone();
        bookChapterContentBeanDaoConfig.initIdentityScope(type);

        bookLockInfoBeanDaoConfig = daoConfigMap.get(BookLockInfoBeanDao.class).clone();
        bookLockInfoBeanDaoConfig.initIdentityScope(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        // The configs must be ready first, because each DAO is created on its config and is given
        // this session.
        bookChapterAdRecordDao = new BookChapterAdRecordDao(bookChapterAdRecordDaoConfig, this);
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        bookChapterContentBeanDao = new BookChapterContentBeanDao(bookChapterContentBeanDaoConfig, this);
        bookLockInfoBeanDao = new BookLockInfoBeanDao(bookLockInfoBeanDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);

        // Maps entity classes to DAOs, so base-class calls given an entity object reach the right
        // DAO.
        registerDao(BookChapterAdRecord.class, bookChapterAdRecordDao);
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(BookChapterContentBean.class, bookChapterContentBeanDao);
        registerDao(BookLockInfoBean.class, bookLockInfoBeanDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }
    
    public void clear() {
        // Only in-memory caches are cleared; a later load reads fresh objects from the database.
        bookChapterAdRecordDaoConfig.clearIdentityScope();
        bookChapterBeanDaoConfig.clearIdentityScope();
        bookChapterContentBeanDaoConfig.clearIdentityScope();
        bookLockInfoBeanDaoConfig.clearIdentityScope();
        bookRecordBeanDaoConfig.clearIdentityScope();
        collBookBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO instance on every call for this session.
     */
    public BookChapterAdRecordDao getBookChapterAdRecordDao() {
        return bookChapterAdRecordDao;
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public BookChapterContentBeanDao getBookChapterContentBeanDao() {
        return bookChapterContentBeanDao;
    }

    public BookLockInfoBeanDao getBookLockInfoBeanDao() {
        return bookLockInfoBeanDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
