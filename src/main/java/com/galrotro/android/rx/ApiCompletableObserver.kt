package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * [Completable] observer that will automatically delegate Throwables to the class that inherits from [ApiErrorDelegate]
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiCompletableObserver<ErrorBodyEB : ApiErrorProvider<ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : CompletableObserver, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

    companion object {
        val TAG: String = ApiCompletableObserver::class.java.simpleName
    }

    abstract fun complete()

    abstract fun onEnd()

    /**
     * Passes the throwable to GalroTroGsonUtils with this observer as the delegate; a
     * RuntimeException thrown while delegating is logged and swallowed, so onEnd still runs.
     */
    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, errorClass, this)
        } catch (e2: RuntimeException) {
            logger.e(TAG, "Exception delegating exception ${e.message}", e2)
        }
    }

    /**
     * The Disposable is ignored, so this observer cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) = Unit

    /**
     * complete runs before onEnd, and onEnd runs on both the success and the error path.
     */
    override fun onComplete() {
        complete()
        onEnd()
    }

    /**
     * error never lets a RuntimeException escape, so onEnd always follows it.
     */
    override fun onError(e: Throwable) {
        error(e)
        onEnd()
    }
}
