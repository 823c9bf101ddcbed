package com.prinelio.friendread.mvp.model.cache;

import com.prinelio.friendread.bean.BookChapterBean;

import java.util.List;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * RxCache provider for a book's chapter list, one entry per book (the dynamic key).
 */
public interface BookChaptersCache {
    Observable<Reply<List<BookChapterBean>>> load(Observable<List<BookChapterBean>> chapters, DynamicKey bookKey, EvictDynamicKey evict);
}
