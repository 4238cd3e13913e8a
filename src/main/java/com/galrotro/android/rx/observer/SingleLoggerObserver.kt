/*
 * SingleObserver whose open methods log the subscribe, success and error events under the given
 * tag; the error is logged with its throwable, but the success value is not.
 */
package com.galrotro.android.rx.observer

import com.galrotro.android.contract.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

@Deprecated(
    "Prefer using the GalroTroSubscriber modular infrastructure"
)
open class SingleLoggerObserver<T>(private val tag: String, private val logger: Logger) : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {
        logger.i(tag, "onSubscribe")
    }

    override fun onError(e: Throwable) {
        logger.e(tag, "onError", e)
    }

    override fun onSuccess(t: T) {
        logger.i(tag, "onSuccess")
    }
}
