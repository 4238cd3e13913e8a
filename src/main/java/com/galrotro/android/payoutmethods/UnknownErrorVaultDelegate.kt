/*
 * Turns failures from saving a payout through Spreedly into errors shown by the fragment's error
 * controller. A network failure shows the fragment's bank entry error and is logged with its
 * exception. A Spreedly error is converted into bank-category API errors and shown.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException

/**
 * Error delegate to handle and respond to errors while attempting to save a payout
 */
class UnknownErrorVaultDelegate(private val fragment: PayoutMethodFragment)
    : SpreedlyUtils.NoopVaultExceptionDelegate() {

    override fun onNetworkError(exception: IOException?) {
        fragment.errorController.showError(fragment.getBankEntryError())
        // The exception may be null; it is passed to the logger as is.
        fragment.logger.e(PayoutMethodFragment.TAG, "Network error saving payout", exception)
    }

    override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) {
        val apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(spreedlyTransactionResponse,
                ApiErrorCategory.BANK, fragment.logger)

        // When conversion yields null or nothing, the bank entry error is shown instead, so this
        // path never ends silently.
        if (apiErrors.isNotNullOrEmpty()) {
            fragment.errorController.showErrors(apiErrors)
        } else {
            fragment.errorController.showError(fragment.getBankEntryError())
        }
    }
}
