/*
 * Routes unknown errors of payment-vault calls. When SpreedlyUtils.unwrap resolves an error to a
 * vault exception, the error is logged and parsed. The parse delegate then either reports a failed
 * transaction through onApiErrors, as API errors of the constructor's category, or passes a
 * network failure to the subclass fallback. Errors for which unwrap gives null go straight to that
 * fallback and are not logged.
 */
package com.galrotro.android.payment.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException

/**
 * An [AnalyticsApiSubscriber] for calls that go through the payment vault: a vault rejection is
 * turned into [ApiErrorsResponseApiError] errors of [errorCategory] and handed to onApiErrors;
 * any other unknown error goes to [onNonSpreedlyUnknownError].
 */
abstract class SpreedlyApiSubscriber<T>(
    private val logClazz: Class<*>,
    logger: Logger,
    private val errorCategory: ApiErrorCategory
) : AnalyticsApiSubscriber<T, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, logger) {

    /**
     * Receives both non-vault errors and vault network failures.
     */
    abstract fun onNonSpreedlyUnknownError(e: Throwable)

    override fun onUnknownError(e: Throwable) {
        val vaultException = SpreedlyUtils.unwrap(e)
        if (vaultException == null) {
            onNonSpreedlyUnknownError(e)
            return
        }
        // Logs the original throwable e, not the unwrapped vault exception.
        logger.e(logClazz.simpleName, "Payment vault error", e)
        SpreedlyUtils.parsePaymentVaultException(vaultException, object : SpreedlyUtils.VaultExceptionDelegate {
            override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) {
                val errors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(spreedlyTransactionResponse, errorCategory, logger)
                // The same list goes both into the response object and into the separate argument.
                onApiErrors(ApiErrorsResponseApiError().also { it.errors = errors }, errors)
            }

            override fun onNetworkError(exception: IOException?) {
                // A null IOException falls back to the original throwable, so the fallback never
                // receives null.
                onNonSpreedlyUnknownError(exception ?: e)
            }
        })
    }
}
