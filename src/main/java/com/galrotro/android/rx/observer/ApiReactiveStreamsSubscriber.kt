/*
 * Base Reactive Streams subscriber that requests everything on subscribe and hands errors to a
 * delegation helper, with itself as the error delegate. It then runs the subclass hooks in a fixed
 * order: complete() or the error path first, then onEnd() after either terminal signal.
 */
package com.galrotro.android.rx.observer

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.rx.ApiObserver
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

@Deprecated(
    "Prefer using the GalroTroSubscriber modular infrastructure"
)
abstract class ApiReactiveStreamsSubscriber<T, ErrorBodyEB : ApiErrorProvider<ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : Subscriber<T>, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, this.errorClass, this)
        } catch (e1: RuntimeException) {
            // Only RuntimeExceptions from delegation are caught, and they are logged with the
            // original error's message. Any other throwable propagates out of onError and skips
            // onEnd.
            logger.e(ApiObserver.TAG, "Exception delegating exception ${e.message}", e1)
        }
    }

    /**
     * Requests an unbounded amount from the Subscription, so a source that honours backpressure
     * emits everything to this subscriber.
     */
    override fun onSubscribe(s: Subscription) {
        s.request(Long.MAX_VALUE)
    }

    override fun onComplete() {
        complete()
        // Runs after complete(), so if complete() throws, onEnd() is not reached.
        onEnd()
    }

    override fun onError(e: Throwable) {
        error(e)
        onEnd()
    }

    abstract fun complete()

    abstract fun onEnd()

    companion object {
        val TAG: String = ApiReactiveStreamsSubscriber::class.java.simpleName
    }
}
