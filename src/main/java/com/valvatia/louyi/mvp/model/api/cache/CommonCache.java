/*
 * Declares an RxCache provider that stores the user list from the given Observable per DynamicKey
 * for two minutes, returns it inside a Reply, and refetches when the EvictProvider requests
 * eviction.
 */
package com.valvatia.louyi.mvp.model.api.cache;

import com.valvatia.louyi.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

//通用缓存
public interface CommonCache {

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried,
                                           EvictProvider evictProvider);
}
