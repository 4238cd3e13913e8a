/*
 * Applies a successful add result to the view. It reports the added method's recoupment
 * eligibility and token for tracking, then hands the card and method to the view. When the
 * observer's asDefault flag is set, it also sends a second action through the presenter that
 * reports the method as the new default. Both reads of paymentMethod use a non-null assertion, so
 * a missing method throws.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.response.PaymentMethodResponse
import kotlin.Pair

internal class AddPaymentMethodObserverOnNext(
    private val observer: AddPaymentMethodObserver,
    private val cardPaymentMethodResponseTuple2: Pair<Card, PaymentMethodResponse>
) : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        val paymentMethod = cardPaymentMethodResponseTuple2.second.paymentMethod!!

        view.trackPaymentMethodAdded(
            paymentMethod.eligibleForRecoupment,
            paymentMethod.token
        )
        view.onPaymentMethodAdded(cardPaymentMethodResponseTuple2.first, paymentMethod)

        if (this.observer.asDefault) {
            this.observer.presenter.sendToView {
                it.onPaymentSetAsDefault(cardPaymentMethodResponseTuple2.second.paymentMethod!!)
            }
        }
    }

}
