/*
 * Abstract RxJava 2 SingleObserver base that funnels both outcomes into onEnd: onSuccess calls
 * complete(), and onError hands the throwable to GalroTroGsonUtils.delegateException with
 * errorClass and this observer as the delegate, each followed by onEnd. The Disposable from
 * onSubscribe is dropped, and a RuntimeException raised while delegating is logged rather than
 * rethrown.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * [SingleObserver] that will automatically delegate Throwables to the class that inherits from [ApiErrorDelegate]
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiSingleObserver<T, ErrorBodyEB: ApiErrorProvider<ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : SingleObserver<T>, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

    companion object {
        val TAG: String = ApiSingleObserver::class.java.simpleName
    }

    abstract fun complete()

    abstract fun onEnd()

    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, errorClass, this)
        } catch (e2: RuntimeException) {
            logger.e(TAG, "Exception delegating exception ${e.message}", e2)
        }
    }

    override fun onSubscribe(d: Disposable) = Unit

    /**
     * The emitted value t is not passed on, because complete() takes no arguments, so a subclass
     * that needs the result must override onSuccess itself.
     */
    override fun onSuccess(t: T) {
        complete()
        onEnd()
    }

    override fun onError(e: Throwable) {
        error(e)
        onEnd()
    }
}
