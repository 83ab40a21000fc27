/*
 * Gives the whole process one bus, created eagerly in the companion. The serialized subject lets
 * any thread post, and toObservable keeps only events of the requested class. A PublishSubject
 * keeps no past events, so a subscriber sees only what is posted after it subscribes.
 */
package com.pelbevia.luoboclass.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * 描述: 事件总线，订阅者在主线程收到事件
 */
class RxBus private constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getDefault(): RxBus {
            return instance
        }
    }
}
