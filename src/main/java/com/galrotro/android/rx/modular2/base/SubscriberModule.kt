package com.galrotro.android.rx.modular2.base

/**
 * One link of a [GalroTroSubscriber2] chain; each call returns whether the module consumed the event.
 */
interface SubscriberModule<T> {
    /**
     * True means consumed; false leaves the event for the next module.
     */
    fun onNext(t: T): Boolean

    fun onError(e: Throwable): Boolean

    fun onComplete(): Boolean
}
