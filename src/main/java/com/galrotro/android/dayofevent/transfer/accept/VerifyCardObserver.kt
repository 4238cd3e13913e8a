/*
 * Subscriber for card verification. A verified payment method goes straight on to accepting the
 * transfer. A failure goes first to the base subscriber and is then sorted by type. It ends as a
 * generic unknown error, a network error, or payment-provider errors that are shown through the
 * fragment's API error controller.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException

class VerifyCardObserver(
    private val fragment: TransferAcceptFragment, tag: String, logger: Logger) : LoggerSubscriber<PaymentMethod>(tag, logger) {

    override fun error(e: Throwable) {
        super.error(e)

        // Any throwable that is not a vault exception gets the generic unknown-error message and
        // is logged with the fragment's tag.
        if (e !is PaymentVaultException) {
            fragment.showError(R.string.sg_error_unknown)
            fragment.logger.e(TransferAcceptFragment.TAG, "Error verifying card", e)
            return
        }

        // Only the network and provider callbacks are overridden; every other callback keeps the
        // behavior of the Noop base delegate.
        SpreedlyUtils.parsePaymentVaultException(e, object : SpreedlyUtils.NoopVaultExceptionDelegate() {

            override fun onNetworkError(exception: IOException?) {
                fragment.showError(fragment.getString(R.string.sg_error_network_issue))
                fragment.logger.e(TransferAcceptFragment.TAG, "Network error", exception)
            }

            override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) {
                // Provider errors are converted to API errors in the PAYMENT category, so they
                // show like server errors.
                fragment.apiErrorController.showErrors(SpreedlyUtils.convertSpreedlyErrorsToApiErrors(spreedlyTransactionResponse, ApiErrorCategory.PAYMENT, fragment.logger))
            }
        })
    }

    override fun onNext(paymentMethod: PaymentMethod) {
        super.onNext(paymentMethod)
        // Each emitted method calls acceptTransfer, so acceptance happens only after verification
        // succeeds.
        fragment.acceptTransfer()
    }
}
