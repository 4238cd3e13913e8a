/*
 * Receives the paired billing info and details from a single-value stream and passes the outcome
 * to the presenter's view.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Option
import com.galrotro.android.payment.BillingDetails
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import rx.SingleSubscriber

internal class ReloadBillingInfoSubscriber(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    private val prefillFromPaymentMethod: PaymentMethod?
) : SingleSubscriber<Pair<BillingInfoResponse, Option<BillingDetails>>>() {

    override fun onSuccess(response: Pair<BillingInfoResponse, Option<BillingDetails>>) {
        // The presenter's flag is set before the view builds its UI from the pair.
        presenter.billingInfoLoaded = true
        presenter.sendToView { it.createUiWithBillingInfo(response.first, response.second) }
    }

    override fun onError(error: Throwable?) {
        // On failure the view gets the payment method given at construction, which may be null.
        presenter.sendToView { it.onBillingInfoError(prefillFromPaymentMethod) }
    }
}
