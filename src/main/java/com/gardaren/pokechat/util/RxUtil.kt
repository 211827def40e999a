/*
 * Wraps suppliers in deferred Observables, so each function runs at every subscription, not when
 * the Observable is built.
 */
package com.gardaren.pokechat.util

import com.gardaren.pokechat.App
import rx.Observable

object RxUtil {
    val TAG = App.createTag(RxUtil::class.java)

    fun <T> just(func:() -> T): Observable<T> {
        return Observable.defer { Observable.just(func()) }
    }

    fun <T> from(func: () -> Iterable<T>): Observable<T> {
        return Observable.defer { Observable.from(func()) }
    }
}
