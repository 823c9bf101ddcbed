/*
 * Drives the reading screen: it picks which chapter and page to open, loads the chapter list and
 * chapter text, and hands them to the view. It also handles shelf, push, lock, read-time and ad
 * requests. Opening a book sets bookId first. Chapters then come either from parsing a local file
 * (type "0") or from the network, with the database as fallback; the text of a chapter comes from
 * the local file, the database cache or the network, in that order. chapterNumber, pageIndex,
 * collBook and isCollected are shared by nearly every method, and most checks reload collBook from
 * the database before reading it. The two adapters, readAdConfig, appManager and the error handler
 * must be set before the methods that use them run.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zchu.reader.ReaderListener;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdManager;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.dialog.DownLoadDialog;
import com.prinelio.friendread.mvp.contract.reader.BookModel;
import com.prinelio.friendread.mvp.contract.reader.BookView;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;
import com.prinelio.friendread.utils.DeviceUtils2;
import com.prinelio.friendread.utils.LocalBookUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * As a ReaderListener it receives chapter and page changes from the reader view, which keep
 * chapterNumber and pageIndex in step with the screen so that saveReadProgress stores the real
 * position.
 */
@ActivityScope
public class ReaderPresenter extends BasePresenter<BookModel, BookView> implements ReaderListener {

    /**
     * Passed to every ErrorHandleSubscriber below; it is nulled in onDestroy, so requests must not
     * be started after that.
     */
    RxErrorHandler errorHandler;

    AppManager appManager;

    ImageLoader imageLoader;

    Application application;

    /**
     * Maps a chapter number to its section position and holds the lock index; the positions it
     * returns are used to index categoryAdapter's data.
     */
    ReaderAdapter readerAdapter;

    /**
     * Holds the chapter list in reading order; download ranges, next and previous navigation and
     * ad checks all work on positions in this list, not on chapter numbers.
     */
    CategoryAdapter categoryAdapter;

    /**
     * Supplies the page count, seconds and hours that checkChapterAd reads; it must be set before
     * a page 0 is selected.
     */
    AdConfigBean.ReadAdConfig readAdConfig;

    /**
     * Refreshed by isBookCollected and set directly after a shelf add in downloadChapters; chapter
     * lists and chapter text are written to the database only while it is true.
     */
    private boolean isCollected;

    /**
     * chapterNumber is a chapter's own number (getNumberInt), not its list position; pageIndex is
     * the page within that chapter.
     */
    private int chapterNumber = 1, pageIndex = 0;
    /**
     * The shelf record for bookId, or null when the book is not on the shelf; most methods reload
     * it rather than trust an earlier value.
     */
    private CollBookBean collBook;

    /**
     * Created on the first batch download and set back to null when a batch ends or is stopped, so
     * each later batch builds a fresh dialog.
     */
    private DownLoadDialog downLoadDialog;
    /**
     * Seconds read but not yet uploaded; the timer adds to it on an io thread and a successful
     * upload subtracts from it, both under the presenter's lock.
     */
    private volatile long readTimeSeconds;
    private String bookId;
    private DownStatus downStatus = DownStatus.PRE;
    /**
     * Stays false until a type 2 load shows a page; until then onPageSelected does not write to
     * pageIndex, so the restored page is kept.
     */
    private volatile boolean contentShown = false;
    /**
     * The lock info in force, from the server, the database or built-in defaults; see
     * applyLockInfo.
     */
    BookLockInfoBean bookLockInfo;

    public ReaderPresenter(BookModel model, BookView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base class has released the model and view.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

    }

    // 书籍是否收藏
    public boolean isBookCollected() {
        // Side effects matter here: collBook and isCollected are both refreshed, and callers read
        // collBook right after this returns true.
        collBook = DBManger.getInstance().loadCollBookBean(bookId);
        isCollected = collBook != null;
        return isCollected;
    }

    public int getPushStatus() {
        collBook = DBManger.getInstance().loadCollBookBean(bookId);
        if (collBook == null) {
            return 0;
        }
        int pushStatus = 0;
        if(collBook.getIs_push() != null){
            // is_push is held as a string and setPush writes "1" or "0"; a missing value counts as
            // 0.
            pushStatus = Integer.parseInt(collBook.getIs_push());
        }
        return pushStatus;
    }

    public boolean isLocalBook() {
        collBook = DBManger.getInstance().loadCollBookBean(bookId);
        if (collBook == null) return false;
        // Type "0" marks a book whose chapters and text are parsed from its file at getPathLocal,
        // as openBook and loadChapterContent do.
        return TextUtils.equals("0",collBook.getType());
    }

    public void openBook(String bookId, int chapter, int page) {
        this.bookId = bookId;
        this.chapterNumber = chapter;
        this.pageIndex = page;
        if (isBookCollected()) {
            // Stored progress wins when the caller asks for chapter 1 or below, or for the stored
            // chapter itself. For example, a request for (1, 0) with a stored part_id of 12 and
            // part_page of 3 opens chapter 12 page 3; a request for chapter 5 keeps 5 and the page
            // that was passed.
            if (chapterNumber < 2
                    || chapterNumber == collBook.getPart_id()) {
                this.chapterNumber = collBook.getPart_id();
                this.pageIndex = collBook.getPart_page();
            }

            // A local book never touches the network: no loading indicator, detail or lock info.
            // The chapters are parsed from the file only when the database holds none for this
            // book.
            if (TextUtils.equals("0", collBook.getType())) {
                loadChapterList(DBManger.getInstance().getBookChapterBeans(bookId).isEmpty());
                return;
            }
        }
        // Book detail and lock info are requested alongside the chapter list, not after it, so
        // their answers may arrive in either order.
        mRootView.showLoading();
        loadBookDetail(bookId);
        mModel.fetchChapterList(bookId, 1, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookChapterBean>>(errorHandler) {
                    @Override
                    public void onNext(List<BookChapterBean> chapterInfos) {
                        handleChapters(chapterInfos);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With no network, the database chapter list is shown instead; if that is
                        // empty too, only the loading indicator is hidden.
                        mRootView.hideLoading();
                        List<BookChapterBean> bookChapterBeans = DBManger.getInstance().getBookChapterBeans(bookId);
                        if (!bookChapterBeans.isEmpty()) {
                            mRootView.showChapters(bookChapterBeans);
                            mRootView.showCurrentChapter(chapterNumber);
                            loadChapterContent(ReaderPresenter.this.bookId, chapterNumber, pageIndex, 2);
                        }
                    }

                    void handleChapters(List<BookChapterBean> chapterInfos) {
                        if (chapterInfos.isEmpty()) {
                            mRootView.hideLoading();
                            return;
                        }
                        // The last entry's number is taken as the highest chapter, and a larger
                        // request is clamped to it. For example, asking for 120 when the list ends
                        // at 98 opens 98.
                        int maxNumInt = chapterInfos.get(chapterInfos.size() - 1).getNumberInt();
                        if (chapterNumber > maxNumInt) {
                            chapterNumber = maxNumInt;
                        }
                        mRootView.showChapters(chapterInfos);
                        mRootView.showCurrentChapter(chapterNumber);
                        // Type 2 makes this chapter the current one and shows the page once its
                        // text is in.
                        loadChapterContent(ReaderPresenter.this.bookId, chapterNumber,pageIndex, 2);
                        mRootView.hideLoading();
                        //章节目录保存至数据库
                        if(isCollected){
                            saveChapters(chapterInfos);
                        }
                    }
                });
    }

    /**
     * type 2 loads the chapter as the current one and shows the chosen page; onChapterChanged
     * passes 1 and 3 to add the previous or next chapter's text without moving the page. The text
     * is taken from the local file, then the database cache, then the network.
     */
    public void loadChapterContent(String bookId, int chapter, int page, final int type) {
        if (isBookCollected()) {
            if (TextUtils.equals("0", collBook.getType())) {
                // For local books the chapter row must already be in the database, which
                // loadLocalChapters writes before the first call; a missing row ends the load
                // silently.
                BookChapterBean bookChapterBean = DBManger.getInstance().getBookChapterBean(bookId, chapter);
                if (bookChapterBean == null) {
                    return;
                }

                BookChapterContentBean bookChapterContentBean = LocalBookUtils.getChapterContent(
                        bookChapterBean, collBook.getPathLocal());
                List<BookChapterContentBean> contentBeans = new ArrayList<>();
                contentBeans.add(bookChapterContentBean);
                mRootView.showChapterContents(contentBeans);
                if (2 == type) {
                    contentShown = true;
                    mRootView.showPage(chapter, page);
                }
                return;
            }
        }
        // The chapter number is turned into a list position and then into the chapter bean; a
        // negative position or a missing bean shows a chapter error and loads nothing.
        int sectionPos = readerAdapter.getCurrentSectionPos(chapter);
        if(sectionPos < 0){
            mRootView.showMessage("章节错误！");
            return;
        }
        BookChapterBean chapterInfo = categoryAdapter.getItem(sectionPos);
        if(chapterInfo ==  null){
            mRootView.showMessage("章节错误！");
            return;
        }
        // Cached text, which may be several beans, is shown without any network request.
        List<BookChapterContentBean> bookChapterContentBeans = DBManger.getInstance().getChapterContents(bookId, chapterInfo);
        if (!bookChapterContentBeans.isEmpty()) {
            mRootView.showChapterContents(bookChapterContentBeans);
            if (2 == type) {
                contentShown = true;
                mRootView.showPage(chapter, page);
            }
            return;
        }
        mModel.fetchChapterContent(bookId, chapterInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookChapterContentBean>(errorHandler) {
                    @Override
                    public void onNext(BookChapterContentBean bookChapterBean) {
                        handleContent(bookChapterBean);
                    }

                    void handleContent(BookChapterContentBean bookChapterContentBean) {
                        List<BookChapterContentBean> contentBeans = new ArrayList<>();
                        contentBeans.add(bookChapterContentBean);
                        mRootView.showChapterContents(contentBeans);
                        if (2 == type) {
                            contentShown = true;
                            mRootView.showPage(chapter, page);
                        }
                        // Fetched text is cached only when the book is on the shelf, so later
                        // opens of a shelved book skip the request.
                        if(isCollected) {
                            DBManger.getInstance().saveBookChapterContentBeans(contentBeans);
                        }
                    }
                });
    }

    // 从存储中获取章节列表
    private void loadChapterList(final boolean chapterIsNull) {

        // When chapters are already stored, open the current chapter and page straight away. No
        // chapter list is loaded in this case.
        if (!chapterIsNull) {
            loadChapterContent(bookId, chapterNumber, pageIndex, 2);
            return;
        }

        // The file is parsed on an io thread; an exception thrown while parsing reaches onError,
        // since Single.create passes it on.
        Single.<List<BookChapterBean>>create(e -> loadLocalChapters(e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new SingleObserver<List<BookChapterBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<BookChapterBean> chapterInfos) {
                        handleChapters(chapterInfos);
                    }

                    // A parse failure shows a chapter error message; leaving the reader ends the
                    // parse with a CancellationException, which shows nothing.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof CancellationException) {
                            return;
                        }
                        mRootView.showMessage("章节错误！");
                    }

                    // The parsed list is shown and the current chapter loaded; the chapter rows
                    // are already in the database by then.
                    private void handleChapters(List<BookChapterBean> chapterInfos) {
                        mRootView.showChapters(chapterInfos);
                        loadChapterContent(bookId, chapterNumber, pageIndex, 2);
                    }
                });
    }

    /**
     * Relies on collBook being the local record loaded by isBookCollected in openBook. The
     * chapters are saved synchronously before success is signalled, because loadChapterContent
     * looks up local chapters in the database.
     */
    private void loadLocalChapters(SingleEmitter emitter) throws Exception {

        List<BookChapterBean> bookChapterBeans = LocalBookUtils.getChapters(collBook.getPathLocal());

        DBManger.getInstance().saveSyncBookChapterBeans(bookChapterBeans, bookId);

        emitter.onSuccess(bookChapterBeans);
    }

    /**
     * 加载书籍详情
     */
    public void loadBookDetail(String bookId) {

        // Failures are swallowed: onError does not call super, so the error handler is never told
        // and the view keeps no detail.
        mModel.fetchBookDetail(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookDetailsResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BookDetailsResponse response) {
                        handleDetails(response);
                    }

                    void handleDetails(BookDetailsResponse response) {
                        mRootView.showBookDetail(response.getBookInfo());
                    }
                });
        // Lock info is requested straight away, not after the detail arrives.
        loadLockInfo(bookId);
    }

    private void loadLockInfo(String bookId) {
        mModel.fetchLockInfo(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookLockInfoBean>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After a failed request, the lock info saved from an earlier success is
                        // used; if none was saved, applyLockInfo falls back to defaults.
                        applyLockInfo(DBManger.getInstance().getBookLockInfoBean(bookId));
                    }

                    @Override
                    public void onNext(BookLockInfoBean response) {
                        handleLockInfo(response);
                    }

                    void handleLockInfo(BookLockInfoBean lockInfoBean) {
                        // Saved first so that a later offline open can reuse it.
                        DBManger.getInstance().saveBookLockInfo(lockInfoBean);
                        applyLockInfo(lockInfoBean);
                    }
                });
    }

    /**
     * Sets the same part limit on both adapters and the view, so the reader and the catalog agree
     * on where locking starts.
     */
    private void applyLockInfo(BookLockInfoBean lockInfoBean) {
        if (lockInfoBean != null) {
            bookLockInfo = lockInfoBean;
        } else {
            // With nothing known, the defaults are a coupon value of 5 and a part limit of 10,
            // tied to the current bookId.
            bookLockInfo = new BookLockInfoBean();
            bookLockInfo.setBook_id(bookId);
            bookLockInfo.setBook_coupon(5);
            bookLockInfo.setPart_limit(10);
        }
        readerAdapter.setLockIndex(bookLockInfo.getPart_limit());
        categoryAdapter.setStartLockPosition(bookLockInfo.getPart_limit());
        mRootView.showLockInfo(bookLockInfo);
    }

    /**
     * 加入书架
     *
     * @param bookId
     */
    public void addToBookshelf(String bookId) {
        mRootView.showLoading();
        // The current chapter and page are sent as strings together with the device id, so the
        // shelf entry starts at the reader's position.
        mModel.addBookToShelf(bookId, DeviceUtils2.getDeviceId(), "" + chapterNumber, "" + pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleAddToBookshelf(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    void handleAddToBookshelf(BaseResponse response) {
                        mRootView.hideLoading();
                        // The event lets other screens refresh their shelf; the loaded catalog is
                        // then saved so the book's chapters are available from the database.
                        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
                        mRootView.onBookshelfUpdated();
                        saveChapters(categoryAdapter.getData());
                    }
                });
    }

    public void startReadTimer(){
        // Ticks at once, then every second, on an io thread; each tick adds one second, the first
        // included. The interval never completes on its own, so onComplete runs only when the
        // lifecycle binding ends the stream, and the seconds still left are uploaded then.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long aLong) {
                        handleTick(aLong);
                    }

                    @Override
                    public void onComplete() {
                        uploadReadTime();
                        super.onComplete();
                    }

                    void handleTick(Long tick) {
                        synchronized (ReaderPresenter.this) {
                            readTimeSeconds++;
                        }
                        // Upload once the counter passes 240 s and sits on a whole minute. A
                        // success subtracts the uploaded seconds, so uploads land at 300 s of reading,
                        // then another 300 s later. After a failed upload the count keeps growing
                        // and retries at 360, 420 and so on.
                        if (readTimeSeconds > 60*4 && readTimeSeconds % 60 == 0) {
                            uploadReadTime();
                        }
                    }
                });
    }

    public void uploadReadTime() {
        // Nothing is sent for less than one second.
        if (readTimeSeconds < 1) {
            return;
        }
        // A snapshot is taken so that only the uploaded amount is subtracted. If 300 are sent and
        // 3 more ticks happen during the request, 3 remain afterwards.
        final long uploaded = readTimeSeconds;
        mModel.uploadReadTime(uploaded)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReadTimeResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReadTimeResponse> response) {
                        handleReadTime(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is only printed; readTimeSeconds is left alone, so the seconds
                        // go out with a later upload.
                        t.printStackTrace();
                    }

                    void handleReadTime(BaseResponse<ReadTimeResponse> response) {
                        synchronized (ReaderPresenter.this) {
                            readTimeSeconds -= uploaded;
                        }
                        // The server's read_time is scaled by 1000 before it is cached as today's
                        // total.
                        LoginCacheUtil.setTodayReadTime(response.data.getRead_time() * 1000L);
                    }
                });
    }

    /**
     * count is the number of chapters to fetch after the current one; saved=true means the caller
     * has already made sure the book is on the shelf, which skips the shelf and local-book checks.
     */
    public void downloadChapters(final int count, boolean saved) {
        // A second request during a batch only brings the dialog back. Since a finished or stopped
        // batch nulls the dialog, this check needs both conditions to block a new batch.
        if(downStatus == DownStatus.DOWNLOADING && downLoadDialog != null){
            downLoadDialog.show();
            return;
        }
        downStatus = DownStatus.PRE;
        if(!saved && !isBookCollected()){
            // A book not on the shelf is added first, and on success this method calls itself with
            // saved=true, so text can be cached under isCollected.
            mModel.addBookToShelf(bookId, DeviceUtils2.getDeviceId(), "" + chapterNumber, "" + pageIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            handleAdded(baseResponse);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (downLoadDialog != null) {
                                downLoadDialog.dismiss();
                            }
                            super.onError(t);
                        }

                        void handleAdded(BaseResponse baseResponse) {
                            isCollected = true;
                            EventBus.getDefault().post(new EventBusTags.CollBookEvent());
                            saveChapters(categoryAdapter.getData());
                            mRootView.showMessage("加入书架");
                            downloadChapters(count, true);
                        }
                    });
            return;
        }else if(!saved && TextUtils.equals("0", collBook.getType())){
            mRootView.showMessage("早已经缓存！");
            return;
        }
        if(downLoadDialog == null) {
            // The dialog is attached to the ReaderActivity instance that appManager finds.
            downLoadDialog = new DownLoadDialog(appManager.findActivity(ReaderActivity.class));
        }
        downLoadDialog.showLoading(0,count);

        downStatus = DownStatus.DOWNLOADING;
        downLoadDialog.setStopListener(this::stopDownload);

        // The range starts after the current section and is clamped to the last index. With
        // current 10, count 50 and 30 chapters: start 11, end 60 clamped to 29, so 19 chapters. If
        // current is the last one, the sublist is empty and downloadNext just closes the dialog.
        int start = categoryAdapter.getCurrentSection() + 1;
        int end = categoryAdapter.getCurrentSection() + count;
        if(end >= categoryAdapter.getData().size()) {
            end = categoryAdapter.getData().size() - 1;
        }

        // The catalog is copied first, so removing finished chapters from the sublist changes the
        // copy, not the adapter's data.
        List<BookChapterBean> chapterBeans = new ArrayList<>(categoryAdapter.getData()).subList(start, end + 1);
        downloadNext(chapterBeans);

    }

    private void stopDownload(View view){
        cancelDownload();
    }

    private void saveChapters(List<BookChapterBean> chapterBeans){
        if (chapterBeans == null || chapterBeans.isEmpty()) {
            return;
        }

        DBManger.getInstance().saveBookChapterBeans(chapterBeans, bookId);
    }

    /**
     * STOP makes a response still in flight be dropped in downloadNext; nulling the dialog lets
     * the next batch start fresh.
     */
    private void cancelDownload(){
        if (downLoadDialog != null && downLoadDialog.isShowing()) {
            downLoadDialog.dismiss();
        }
        downStatus = DownStatus.STOP;
        downLoadDialog = null;
    }

    /**
     * Works through the list head first, one chapter per call, removing each one as it is done.
     * Cached chapters are skipped at once with no request; the dialog gets the remaining count
     * before each step and is closed when the list is empty.
     */
    private void downloadNext(List<BookChapterBean> bookChapters){

        if (bookChapters.isEmpty()) {
            if (downLoadDialog != null && downLoadDialog.isShowing()) {
                downLoadDialog.refreshData(0);
                downLoadDialog.dismiss();
            }
            downLoadDialog = null;
            return;
        }

        if (downLoadDialog != null && downLoadDialog.isShowing()) {
            downLoadDialog.refreshData(bookChapters.size());

        }
        if (DBManger.getInstance().bookChapterContentIsCache(bookChapters.get(0), bookId)) {
            bookChapters.remove(0);
            if (bookChapters.isEmpty()) {
                if (downLoadDialog != null && downLoadDialog.isShowing()) {
                    downLoadDialog.refreshData(0);
                    downLoadDialog.dismiss();
                }
                downLoadDialog = null;
            } else {
                downloadNext(bookChapters);
            }
            return;
        }

        mModel.fetchChapterContent(bookId, bookChapters.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookChapterContentBean>(errorHandler) {
                    @Override
                    public void onNext(BookChapterContentBean chapterInfoContentResponse) {
                        handleContent(chapterInfoContentResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // One failed chapter stops the whole batch and closes the dialog.
                        ReaderPresenter.this.cancelDownload();
                        super.onError(t);
                    }

                    void handleContent(BookChapterContentBean contentResponse) {

                        // A response that arrives after the batch was stopped is ignored.
                        if (downStatus == DownStatus.STOP) {
                            return;
                        }

                        //存储章节缓存
                        if(isCollected) {
                            DBManger.getInstance().saveBookChapterContent(contentResponse);
                        }
                        bookChapters.remove(0);
                        if (bookChapters.isEmpty()) {
                            if (downLoadDialog != null && downLoadDialog.isShowing()) {
                                downLoadDialog.refreshData(0);
                                downLoadDialog.dismiss();
                            }
                            downLoadDialog = null;
                        } else {
                            downloadNext(bookChapters);
                        }
                    }
                });
    }

    /**
     * PRE before a batch is set up, DOWNLOADING while it runs, STOP after a cancel; a batch that
     * finishes normally leaves the value as it was.
     */
    enum DownStatus{
        PRE,DOWNLOADING,STOP
    }

    @Override
    public void onChapterChanged(int i) {
        LogUtils.debugInfo(TAG, "Chapter:"+i);
        if (categoryAdapter.getData().size() == 0) {
            return;
        }
        chapterNumber = i;
        mRootView.showCurrentChapter(i);

        int pos = readerAdapter.getCurrentSectionPos(i);
        // The neighbours' text is fetched early when the reader lacks it. With positions 0 to 9,
        // position 9 fetches no next chapter and position 0 fetches no previous one.
        if(!readerAdapter.hasNextSectionContent(i) &&
                pos >= 0 && pos < categoryAdapter.getData().size() - 1) {
            BookChapterBean mBookChapterBean = categoryAdapter.getData().get(pos+1);
            loadChapterContent(bookId, mBookChapterBean.getNumberInt(), 0, 3);
        }

        if(!readerAdapter.hasPreviousSectionContent(i) && pos > 0 && pos < categoryAdapter.getData().size()) {
            BookChapterBean mBookChapterBean = categoryAdapter.getData().get(pos-1);
            loadChapterContent(bookId, mBookChapterBean.getNumberInt(), 0, 1);
        }
    }

    @Override
    public void onPageSelected(int page) {
        if(contentShown) {
            pageIndex = page;
            mRootView.updatePageIndex(page);
        }

        // Page 0 is the start of a chapter, the only place a chapter ad is offered.
        if(page == 0){
            checkChapterAd();
        }
    }

    /**
     * An ad is shown only when ads are on, none is showing, all three config values are positive,
     * the chapter is among the last countdown_p chapters, it was updated within countdown_h hours,
     * and no ad record exists for it.
     */
    private void checkChapterAd() {
        if(!LoginCacheUtil.isAdEnabled()){
            return;
        }

        if(mRootView.isReadingAdShowing()){
            return;
        }
        int pos = readerAdapter.getCurrentSectionPos(chapterNumber);
        int cPage = readAdConfig.getCountdown_p();
        int cTime = readAdConfig.getCountdown_s();
        long newContentMills = readAdConfig.getCountdown_h() * 3600L *1000L;
        int total = categoryAdapter.getData().size();

        if(cPage <= 0 || cTime <= 0 || newContentMills <=0 ||
                pos < 0 || pos >= total){
            return;
        }else{
            // With 100 chapters and countdown_p of 5, only positions 95 to 99 pass.
            if(pos < total - cPage){
                return;
            }
        }
        BookChapterBean chapterBean = categoryAdapter.getItem(pos);
        if(chapterBean == null){
            return;
        }

        // update_time is in seconds and is scaled to milliseconds here; a countdown_h of 24 gives
        // a window of 86,400,000 ms.
        if(System.currentTimeMillis() - chapterBean.getUpdate_time()*1000L > newContentMills){
            return;
        }

        if(DBManger.getInstance().haveReadChapterAdRecord(bookId, chapterNumber+"")){
            return;
        }

        mRootView.showChapterAd(chapterBean);

    }

    public void loadChapter(int chapterNum) {
        // Moving by catalog always starts at page 0.
        chapterNumber = chapterNum;
        pageIndex = 0;
        loadChapterContent(bookId, chapterNumber, pageIndex, 2);
    }

    public void toPrevChapter() {
        // Moves by list position and then takes the neighbour's own number, so gaps in chapter
        // numbering do not matter.
        int index = categoryAdapter.getCurrentSection();
        if (index > 0 && index < categoryAdapter.getData().size()) {
            loadChapter(categoryAdapter.getItem(index - 1).getNumberInt());
        }
    }

    public void toNextChapter() {
        int index = categoryAdapter.getCurrentSection();
        if (index >= 0 && index < categoryAdapter.getData().size() - 1) {
            loadChapter(categoryAdapter.getItem(index + 1).getNumberInt());
        } else {
            mRootView.showMessage("没有更多章节");
        }
    }

    public void saveReadProgress() {
        // The local shelf record is updated only for shelved books, while the read record and the
        // server call are made in every case.
        collBook = DBManger.getInstance().loadCollBookBean(bookId);
        if (collBook != null){
            collBook.setPart_page(pageIndex);
            collBook.setPart_id(chapterNumber);
            DBManger.getInstance().asySaveBookBean(collBook);
        }
        saveReadRecord();
        // The server's answer and any error are ignored; local saving does not depend on them.
        mModel.saveReadProgress(bookId, chapterNumber, pageIndex)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    void handleResponse(BaseResponse baseResponse){

                    }
                });
    }

    private void saveReadRecord(){
        BookRecordBean record = new BookRecordBean();
        record.setBook_id(bookId);
        record.setPart_id(""+chapterNumber);
        record.setPart_page(""+pageIndex);
        // Every value is stored as a string, the time in milliseconds.
        record.setUpdate_time(""+System.currentTimeMillis());
        DBManger.getInstance().saveReadRecord(record);
    }

    public void startCountdown(int period){
        // Ticks at once, then every period seconds. map sits after observeOn, so tickAd and the ad
        // load run on the main thread.
        Observable.interval(0, period, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(l -> tickAd(l))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long aLong) {
                        handleCountdownTick(aLong);
                    }

                    void handleCountdownTick(Long tick){

                    }
                });
    }

    /**
     * Declared to throw Exception so it can be used as an RxJava mapping function; the tick passes
     * through unchanged.
     */
    private Long tickAd(Long tick)throws Exception{
        loadPageFootAd(appManager.getCurrentActivity());
        return tick;
    }

    private AdManager pageFootAd;
    public void loadPageFootAd(Activity context) {
        // The AdManager and its container are set up on the first call only; each later call only
        // asks the same manager for a new ad.
        if (pageFootAd == null) {

            pageFootAd = new AdManager(context, APPAdType.PAGE_FOOT,
                    new AdsPotListener() {
                        @Override
                        public void onAdLoad(View view) {
                            // Callbacks that arrive after the view has been detached are ignored.
                            if (mRootView == null) return;
                            mRootView.showAd(view, APPAdType.PAGE_FOOT);
                        }

                        @Override
                        public void onClose() {
                            if (mRootView == null) return;
                            mRootView.closeAd(APPAdType.PAGE_FOOT);
                        }

                        @Override
                        public void adError() {

                        }
                    });
            pageFootAd.setViewGroup(mRootView.getAdContainer());
        }
        if(mRootView != null) pageFootAd.getAppAd(mRootView);
    }

    private AdManager pageAd;
    public void loadPageAd(Activity context) {
        // Built like the page-foot ad manager but for APPAdType.PAGE, and it uses the same
        // container from getAdContainer.
        if (pageAd == null) {
            // 第一次调用
            pageAd = new AdManager(context, APPAdType.PAGE,
                            new AdsPotListener() {
                                @Override
                                public void onAdLoad(View view) {
                                    if (mRootView == null) return;
                                    mRootView.showAd(view, APPAdType.PAGE);
                                }

                                @Override
                                public void onClose() {
                                    if (mRootView == null) return;
                                    mRootView.closeAd(APPAdType.PAGE);
                                }

                                @Override
                                public void adError() {

                                }
                            });
            pageAd.setViewGroup(mRootView.getAdContainer());
        }
        if(mRootView != null) pageAd.getAppAd(mRootView);
    }

    /**
     * 设置推送
     *
     * @param push
     */
    public void setPush(boolean push) {
        mRootView.showLoading();
        mModel.setPush(bookId, push)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handlePushSet(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    void handlePushSet(BaseResponse baseResponse) {
                        mRootView.hideLoading();
                        collBook = DBManger.getInstance().loadCollBookBean(bookId);
                        // Stored as "1" or "0", the form getPushStatus parses.
                        collBook.setIs_push(push?"1":"0");
                        DBManger.getInstance().saveCollBook(collBook);
                    }
                });
    }

    public void unlockBook(String bookId) {
        mRootView.showLoading();

        mModel.unlockBook(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleUnlock(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    void handleUnlock(BaseResponse baseResponse) {
                        mRootView.hideLoading();
                        // The reader's lock index is cleared before the current chapter is redrawn
                        // from page 0, so the redraw is unlocked; the catalog's lock start is
                        // cleared next.
                        readerAdapter.setLockIndex(0);
                        mRootView.showPage(chapterNumber, 0);
                        categoryAdapter.setStartLockPosition(0);
                        mRootView.onUnlocked();
                        //更新用户信息
                        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
                    }
                });
    }
}
