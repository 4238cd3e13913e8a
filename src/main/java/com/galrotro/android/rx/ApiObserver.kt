/*
 * Abstract RxJava 2 Observer base whose terminal events both end in onEnd: onComplete runs
 * complete() first, and onError hands the throwable to GalroTroGsonUtils.delegateException with
 * errorClass and this observer as the delegate. onNext is left for subclasses to implement, and
 * the Disposable from onSubscribe is dropped, so this class cannot cancel the stream.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * [Observer] that will automatically delegate Throwables to the class that inherits from [ApiErrorDelegate]
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiObserver<T, ErrorBodyEB: ApiErrorProvider<ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : Observer<T>, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

    companion object {
        val TAG: String = ApiObserver::class.java.simpleName
    }

    abstract fun complete()

    abstract fun onEnd()

    /**
     * A RuntimeException thrown while delegating is logged under TAG and swallowed, so onError
     * still goes on to call onEnd.
     */
    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, errorClass, this)
        } catch (e2: RuntimeException) {
            logger.e(TAG, "Exception delegating exception ${e.message}", e2)
        }
    }

    override fun onSubscribe(d: Disposable) = Unit

    override fun onComplete() {
        complete()
        onEnd()
    }

    override fun onError(e: Throwable) {
        error(e)
        onEnd()
    }
}
