package com.prinelio.friendread.mvp.model.cache;

import com.prinelio.friendread.bean.response.BookDetailsResponse;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * RxCache provider for a book's details, one entry per book (the dynamic key).
 */
public interface BookInfoCache {
    Observable<Reply<BookDetailsResponse>> load(Observable<BookDetailsResponse> details, DynamicKey bookKey, EvictDynamicKey evict);
}
