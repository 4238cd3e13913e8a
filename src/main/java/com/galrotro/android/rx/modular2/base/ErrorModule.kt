package com.galrotro.android.rx.modular2.base

/**
 * A module that only looks at errors; items and completion pass through unconsumed.
 */
abstract class ErrorModule<T> : SubscriberModule<T> {
    /**
     * Subclasses implement only onError; false here passes items on.
     */
    override fun onNext(t: T) = false

    override fun onComplete() = false
}
