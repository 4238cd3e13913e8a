/*
 * Observer whose open methods only log each RxJava2 lifecycle event under the given tag: info
 * level for subscribe, next and complete, error level with the throwable.
 */
package com.galrotro.android.rx.observer

import com.galrotro.android.contract.Logger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@Deprecated(
    "Prefer using the GalroTroSubscriber modular infrastructure"
)
open class LoggerObserver2<T>(private val tag: String, private val logger: Logger) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        logger.i(tag, "onSubscribe")
    }

    override fun onError(e: Throwable) {
        logger.e(tag, "onError", e)
    }

    override fun onComplete() {
        logger.i(tag, "onComplete")
    }

    override fun onNext(t: T) {
        // The emitted value itself is not logged.
        logger.i(tag, "onNext")
    }
}
