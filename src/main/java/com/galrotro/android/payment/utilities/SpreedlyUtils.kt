package com.galrotro.android.payment.utilities

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.SpreedlyVaultError

import java.io.IOException

object SpreedlyUtils {

    interface VaultExceptionDelegate {
        fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse)

        fun onNetworkError(exception: IOException?)
    }

    /**
     * An implementation of [VaultExceptionDelegate] that does nothing with any of the errors.
     *
     * Makes it easy to ignore errors based on your application needs.
     */
    open class NoopVaultExceptionDelegate : VaultExceptionDelegate {
        override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) = Unit
        override fun onNetworkError(exception: IOException?) = Unit
    }

    /**
     * Converts the errors from a Spreedly response to [List] of [ApiError] to be consumed by the client
     *
     * @param spreedlyResponse Spreedly response to be reported
     * @param errorCategory type of error
     * @param logger Logger Interface to log errors in case there are issues with the Spreedly error
     * @return List of [ApiError] to be shown to the user
     */
    @JvmStatic
    fun convertSpreedlyErrorsToApiErrors(
        spreedlyResponse: SpreedlyTransactionResponse?,
        errorCategory: ApiErrorCategory,
        logger: Logger
    ): List<ApiError> {
        // A null response yields no errors, so callers can always iterate the result.
        if (spreedlyResponse == null) {
            return emptyList()
        }

        // Top-level errors come first, then the payment-method errors, and nulls are dropped from
        // both. For example, 1 top-level error and 2 card errors give 3 ApiErrors in that order.
        val allErrors = ApiUtils.filterNulls(spreedlyResponse.errors)
        val transactionErrors = spreedlyResponse.transaction?.paymentMethod?.let { ApiUtils.filterNulls(it.errors) } ?: emptyList()
        // The returned list is mutated directly, so filterNulls must return a mutable list.
        allErrors.addAll(transactionErrors)

        return allErrors.map {
            spreedlyErrorToApiError(
                it,
                errorCategory,
                logger
            )
        }
    }

    /**
     * Converts a spreedly error to an ApiError Object
     *
     * @param error Error that Spreedly returned
     * @param errorCategory type of error
     * @param logger Logger Interface to account any Errors that come by that are not mapped
     * @return the resulting [ApiError]
     */
    private fun spreedlyErrorToApiError(
        error: SpreedlyVaultError,
        errorCategory: ApiErrorCategory,
        logger: Logger
    ): ApiError {
        // Every vault error is reported as 422 whatever its source. errorMessage is preferred, and
        // message is used when it is null.
        return ApiError.Builder(
            ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY,
            error.errorMessage ?: error.message
        )
            .setCategory(errorCategory)
            .setParameter(parameterFromError(error, logger)?.apiValue)
            .build()
    }

    /**
     * Maps the error from Spreedly to an ApiErrorParameter
     * This will only set the parameter in the error if we've done the mapping
     * In case there is not one, we will log this
     *
     * @param error Error that Spreedly returned
     * @param logger Logger Interface to account any Errors that come by that are not mapped
     * @return the mapped parameter, or null if the field is not mapped
     */
    private fun parameterFromError(error: SpreedlyVaultError?, logger: Logger): ApiErrorParameter? {
        // Maps known vault field names to form parameters so the error can be shown on the
        // matching field.
        return error?.errorField?.let {
            when (it) {
                "number" -> ApiErrorParameter.PAYMENT_CARD_NUMBER
                "month" -> ApiErrorParameter.PAYMENT_EXPIRATION_MONTH
                "year" -> ApiErrorParameter.PAYMENT_EXPIRATION_YEAR
                "verification_value" -> ApiErrorParameter.PAYMENT_VERIFICATION_CODE
                "first_name" -> ApiErrorParameter.FIRST_NAME
                "last_name" -> ApiErrorParameter.LAST_NAME
                "account_number" -> ApiErrorParameter.BANK_ACCOUNT_NUMBER
                "routing_number" -> ApiErrorParameter.BANK_ROUTING_NUMBER
                else -> null
            }
        }
            ?: also { logger.e("SpreedlyUtils", "Unknown erorr field: ${error?.errorField}") }.let { null }
    }

    @JvmStatic
    fun parsePaymentVaultException(e: PaymentVaultException?, vaultExceptionDelegate: VaultExceptionDelegate) {
        if (e != null) {
            val spreedlyResponse: SpreedlyTransactionResponse? = e.spreedlyResponse
            if (spreedlyResponse != null) {
                vaultExceptionDelegate.onSpreedlyError(spreedlyResponse)
            } else if (e.cause is IOException) {
                vaultExceptionDelegate.onNetworkError((e.cause as IOException))
            } else {
                vaultExceptionDelegate.onNetworkError(null)
            }
        } else {
            vaultExceptionDelegate.onNetworkError(null)
        }
    }

    @JvmStatic
    fun unwrap(t: Throwable): PaymentVaultException? {
        return when (t) {
            is PaymentVaultException -> {
                t
            }
            else -> if (t.cause != null) {
                unwrap(t.cause!!)
            } else {
                null
            }
        }
    }
}
