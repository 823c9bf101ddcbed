/*
 * Gives the app one shared entry point to its greenDAO session for the user, shelf books, reading
 * records, chapter lists, cached chapter content, ad-read records and lock info. getInstance
 * lazily builds the single instance, and its constructor takes the session from DaoDbHelper once.
 * Every method then reads or writes through that one session. Some writes run on the calling
 * thread, while others are queued on a greenDAO async session and return before the data is
 * stored, so a read right after a queued save may not see it yet.
 */
package com.prinelio.friendread.bean.dao;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jess.arms.utils.LogUtils;
import com.prinelio.friendread.bean.BookChapterAdRecord;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.utils.Md5Utils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManger {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DBManger sDBManger;
    /**
     * Fixed at construction; a new session is only picked up by building a new instance after
     * loginOrOut.
     */
    private DaoSession mDaoSession;

    private DBManger() {
        mDaoSession = DaoDbHelper.getInstance().getSession();
    }

    public static DBManger getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (sDBManger == null) {
            synchronized (DBManger.class) {
                if (sDBManger == null) sDBManger = new DBManger();
            }
        }
        return sDBManger;
    }

    /**
     * 清空数据
     */
    public synchronized void loginOrOut() {
        // Clearing the reference after DaoDbHelper.loginOut makes the next getInstance run the
        // constructor again and fetch the session anew; callers still holding the old instance
        // keep its old session.
        DaoDbHelper.loginOut();
        sDBManger = null;
    }

    //UserInfo start

    public void saveUserInfo(@NonNull UserInfoBean user) {
        // Deleting every row first keeps the table to at most the one user just saved.
        mDaoSession.deleteAll(UserInfoBean.class);
        mDaoSession.getUserInfoBeanDao().insertOrReplace(user);
    }

    public UserInfoBean getUserInfo(String uid) {
        // A null or empty uid returns null without touching the database.
        if (TextUtils.isEmpty(uid)) return null;
        return mDaoSession.getUserInfoBeanDao().load(uid);
    }


    //UserInfo end

    //CollBook start

    public void saveCollBook(CollBookBean mCollBookBean) {
        if (mCollBookBean == null) {
            return;
        }
        // Looks the book up by its key to choose between insert for a new book and update for a
        // stored one; an insert on an existing key would be a constraint conflict.
        CollBookBean saveBook = loadCollBookBean(mCollBookBean.getBook_id());
        if (saveBook == null) {
            mDaoSession.getCollBookBeanDao().insert(mCollBookBean);
        } else {
            mDaoSession.getCollBookBeanDao().update(mCollBookBean);
        }
    }

    public void asySaveBookBean(CollBookBean mCollBookBean) {
        // Runs saveCollBook directly on the calling thread.
        saveCollBook(mCollBookBean);
    }

    public void saveReadRecord(BookRecordBean readRecord) {
        // insertOrReplace keeps one record per key, so saving again overwrites the earlier record
        // for that book.
        mDaoSession.getBookRecordBeanDao().insertOrReplace(readRecord);
    }


    public BookRecordBean getReadRecord(String bookId) {
        return mDaoSession.getBookRecordBeanDao().load(bookId);
    }

    /**
     * 保存书籍列表
     *
     * @param mCollBookBeans
     */
    public void saveCollBooks(List<CollBookBean> mCollBookBeans) {
        // Writes the whole list in one transaction, replacing rows whose key already exists.
        mDaoSession.getCollBookBeanDao().insertOrReplaceInTx(mCollBookBeans);
    }

    /**
     * 取消网络收藏
     */
    public void deleteAllNetBook() {
        // Books whose Type is null count as network books; an empty result skips the delete.
        List<CollBookBean> books = getAllNetBook();
        if (books.isEmpty()) return;
        mDaoSession.getCollBookBeanDao().deleteInTx(books);
    }

    public List<CollBookBean> getAllNetBook() {
        return mDaoSession.getCollBookBeanDao()
                .queryBuilder()
                .where(CollBookBeanDao.Properties.Type.isNull()).list();
    }

    /**
     * 获取所有的CollBookBean
     */
    public List<CollBookBean> getCollBooks() {
        // Higher Is_top values come first; rows with equal Is_top have no set order.
        return mDaoSession.getCollBookBeanDao().queryBuilder()
                .orderDesc(CollBookBeanDao.Properties.Is_top).list();
    }

    /**
     * 删除收藏的书籍
     *
     * @param book_id
     */
    public void deleteCollBook(String book_id) {
        // Removes the book row, then its chapter list, then its cached chapter contents, each
        // matched by book id; the three deletes are separate calls.
        mDaoSession.getCollBookBeanDao().deleteByKey(book_id);
        //删除该书籍的章节
        List<BookChapterBean> bookChapterBeanList = mDaoSession.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.Book_id.eq(book_id))
                .list();
        mDaoSession.getBookChapterBeanDao()
                .deleteInTx(bookChapterBeanList);
        //删除该书籍已缓存的章节内容
        List<BookChapterContentBean> bookChapterContentBeans = mDaoSession.getBookChapterContentBeanDao().queryBuilder()
                .where(BookChapterContentBeanDao.Properties.Book_id.eq(book_id))
                .list();
        mDaoSession.getBookChapterContentBeanDao().deleteInTx(bookChapterContentBeans);
    }

    /**
     * 获取
     *
     * @param bookId
     */
    public CollBookBean loadCollBookBean(String bookId) {
        // Primary-key lookup that returns null when the book is not stored.
        return mDaoSession.getCollBookBeanDao().load(bookId);
    }
    //CollBook end

    //BookChapter Start

    /**
     * 保存 BookChapterBeans
     *
     * @param beans
     */
    public void saveBookChapterBeans(List<BookChapterBean> beans, String book_id) {
        // Queued on an async session, so the method returns at once and the loop runs later inside
        // one transaction. Each bean's book id is overwritten with book_id before it is stored,
        // which also changes the caller's objects.
        mDaoSession.startAsyncSession().runInTx(() -> {
            for (BookChapterBean item : beans) {
                item.setBook_id(book_id);
                mDaoSession.getBookChapterBeanDao()
                        .insertOrReplace(item);
            }
        });
    }

    /**
     * 同步保存 BookChapterBeans
     *
     * @param beans
     * @param book_id
     */
    public void saveSyncBookChapterBeans(List<BookChapterBean> beans, String book_id) {
        // Same writes as saveBookChapterBeans, but on the calling thread, with each
        // insertOrReplace on its own and no wrapping transaction.
        for (BookChapterBean item : beans) {
            item.setBook_id(book_id);
            mDaoSession.getBookChapterBeanDao()
                    .insertOrReplace(item);
        }
    }

    /**
     * 获取 BookChapterBeans
     *
     * @param bookId
     */
    public List<BookChapterBean> getBookChapterBeans(String bookId) {
        // Sorting by Number ascending returns the chapters from the lowest number to the highest.
        return mDaoSession.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.Book_id.eq(bookId))
                .orderAsc(BookChapterBeanDao.Properties.Number)
                .list();
    }


    /**
     * 获取指定章节的BookChapterBean
     *
     * @param bookId
     * @param chapterNum
     */
    public BookChapterBean getBookChapterBean(String bookId, long chapterNum) {
        List<BookChapterBean> chapters = mDaoSession.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.Book_id.eq(bookId),
                        BookChapterBeanDao.Properties.Number.eq(chapterNum))
                .list();
        // Returns the first match, or null when there is none; if several rows share the book id
        // and number, the query does not fix which one comes first.
        return chapters.isEmpty() ? null : chapters.get(0);
    }

    //BookChapter End

    // BookChapterContent Start

    /**
     * 保存章节内容
     *
     * @param items
     */
    public void saveBookChapterContentBeans(List<BookChapterContentBean> items) {
        // Queued asynchronously; all items are written in one transaction after the method has
        // returned.
        mDaoSession.startAsyncSession().runInTx(() -> {
            for (BookChapterContentBean item : items)
                mDaoSession.getBookChapterContentBeanDao().insertOrReplace(item);
        });
    }

    /**
     * 保存章节内容
     *
     * @param bean
     */
    public void saveBookChapterContent(BookChapterContentBean bean) {
        // Single-item form, also queued and returning before the write.
        mDaoSession.startAsyncSession().runInTx(() -> mDaoSession.getBookChapterContentBeanDao().insertOrReplace(bean));
    }

    public boolean bookChapterContentIsCache(long startChapter, long endChapter, String bookId) {
        // between is inclusive at both ends, so this counts cached parts startChapter+1 through
        // endChapter. Example: start 3 and end 6 match parts 4, 5 and 6, which is three rows, and
        // 6 - 3 = 3, so the method returns true. Any missing part gives a smaller count and false.
        List<BookChapterContentBean> bookChapterContentBeans = mDaoSession.getBookChapterContentBeanDao().queryBuilder()
                .where(BookChapterContentBeanDao.Properties.Book_id.eq(bookId),
                        BookChapterContentBeanDao.Properties.Part_id.between((startChapter + 1), endChapter))
                .build().list();

        LogUtils.debugInfo("BOOK_DB", "startDownTimer:" + startChapter + "  end:" + endChapter +
                " size:" + bookChapterContentBeans.size());
        return (endChapter - startChapter) == bookChapterContentBeans.size();
    }


    /**
     * 章节是否缓存
     *
     * @param chapterInfo
     */
    public boolean bookChapterContentIsCache(@NonNull BookChapterBean chapterInfo, String bookId) {
        QueryBuilder<BookChapterContentBean> queryBuilder = mDaoSession.getBookChapterContentBeanDao().queryBuilder();
        // The Verify key is built from the chapter's content plus its update time, so a cached row
        // matches only if it was stored with the Verify value for these same inputs; rows saved
        // under another update time are not found.
        String strMd5 = Md5Utils.md5Half(chapterInfo.getContent() + chapterInfo.getUpdate_time());
        // True when at least one row matches the book, the chapter number and the Verify value.
        return !queryBuilder.where(
                BookChapterContentBeanDao.Properties.Book_id.eq(bookId),
                BookChapterContentBeanDao.Properties.Part_id.eq(chapterInfo.getNumber()),
                BookChapterContentBeanDao.Properties.Verify.eq(strMd5))
                .build().list().isEmpty();
    }

    /**
     * 获取每个章节的内容
     *
     * @param bookId
     */
    public List<BookChapterContentBean> getChapterContents(String bookId, @NonNull BookChapterBean chapterInfo) {
        // Uses the same hash as the single-chapter cache check, so both agree on which rows are
        // current; an empty list means nothing is cached for this version of the chapter.
        String strMd5 = Md5Utils.md5Half(chapterInfo.getContent() + chapterInfo.getUpdate_time());
        return mDaoSession.getBookChapterContentBeanDao().queryBuilder()
                .where(BookChapterContentBeanDao.Properties.Part_id.eq(chapterInfo.getNumber()),
                        BookChapterContentBeanDao.Properties.Verify.eq(strMd5),
                        BookChapterContentBeanDao.Properties.Book_id.eq(bookId))
                .list();
    }
    //BookChapterContent end


    //BookChapterAdRecord Start
    //根据章节序号和书籍id判断章节是否阅读过。
    public boolean haveReadChapterAdRecord(String bookid, String number) {
        // number is compared as a string; any stored row for the pair counts as read.
        List<BookChapterAdRecord> records = mDaoSession.getBookChapterAdRecordDao().queryBuilder()
                .where(BookChapterAdRecordDao.Properties.Book_id.eq(bookid),
                        BookChapterAdRecordDao.Properties.Number.eq(number))
                .list();
        return !records.isEmpty();
    }

    //保存阅读章节记录
    public void saveReadChapterAdRecord(@NonNull String bookid, @NonNull String number) {
        BookChapterAdRecord record = new BookChapterAdRecord();
        record.setBook_id(bookid);
        record.setNumber(number);
        // The save time lets clearReadChapterAdRecord later drop records older than seven days.
        record.setTime(System.currentTimeMillis());
        mDaoSession.getBookChapterAdRecordDao().insertOrReplace(record);
    }

    public void saveBookLockInfo(BookLockInfoBean info) {
        // Queued on an async session, so getBookLockInfoBean called right after may not see it
        // yet.
        mDaoSession.startAsyncSession().runInTx(() -> mDaoSession.getBookLockInfoBeanDao().insertOrReplace(info));
    }

    public BookLockInfoBean getBookLockInfoBean(@NonNull String bookId) {
        // limit(1) fetches at most one row; the method returns null when the book has none.
        List<BookLockInfoBean> infos = mDaoSession.getBookLockInfoBeanDao()
                .queryBuilder().where(BookLockInfoBeanDao.Properties.Book_id.eq(bookId))
                .limit(1).list();
        if (infos == null || infos.isEmpty()) return null;
        return infos.get(0);
    }


    //删除超过7天的所有记录
    public void clearReadChapterAdRecord() {
        // Runs later on the async session in one transaction, so the cutoff is taken when the job
        // runs, not when the method is called. 7*24*60*60*1000 is 604,800,000, which fits in an
        // int before it is subtracted from the long time.
        mDaoSession.startAsyncSession().runInTx(() -> {
            long cureentTime = System.currentTimeMillis();
            cureentTime -= 7 * 24 * 60 * 60 * 1000;
            List<BookChapterAdRecord> records = mDaoSession.getBookChapterAdRecordDao()
                    .queryBuilder()
                    .where(BookChapterAdRecordDao.Properties.Time
                            .le(cureentTime))//小于或等于该时间
                    .list();
            // Ad records at or before the cutoff are removed first, then lock info whose
            // Update_time is at or before the same cutoff.
            mDaoSession.getBookChapterAdRecordDao().deleteInTx(records);

            List<BookLockInfoBean> infoBeans = mDaoSession.getBookLockInfoBeanDao()
                    .queryBuilder()
                    .where(BookLockInfoBeanDao.Properties.Update_time.le(cureentTime))
                    .build().list();
            mDaoSession.getBookLockInfoBeanDao().deleteInTx(infoBeans);
        });
    }

    //BookChapterAdRecord end

}
