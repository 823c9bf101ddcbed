package com.prinelio.friendread.mvp.model.cache;

import com.prinelio.friendread.bean.BookStackBean;

import java.util.List;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * RxCache providers: the loader's answer is kept per dynamic key and served when the network fails.
 */
public interface CacheService {

    Observable<Reply<List<BookStackBean>>> getRecommendData(Observable<List<BookStackBean>> data, DynamicKey key, EvictDynamicKey evict);
}
