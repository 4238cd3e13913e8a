/*
 * Passes an Observable through unchanged while logging its signals under the given tag. doOnEach
 * hooks in an Observer that writes each value and the completion at verbose level, and errors at
 * error level with the throwable attached.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Rx utility to log verbose noise when events fly through the Stream!
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
class Rx2LoggerTransformer<T>(
    private val tag: String,
    private val logger: Logger
) : ObservableTransformer<T, T> {

    override fun apply(observable: Observable<T>): ObservableSource<T> {
        return observable.doOnEach(object : Observer<T> {
            // The value is rendered through its toString, so the log line is only as informative
            // as that method.
            override fun onNext(value: T) {
                logger.v(tag, "onNext(t: $value)")
            }

            override fun onSubscribe(d: Disposable) {
                logger.v(tag, "onSubscribe()")
            }

            override fun onError(e: Throwable) {
                logger.e(tag, "onError(e)", e)
            }

            override fun onComplete() {
                logger.v(tag, "onComplete()")
            }

        })
    }
}
