/*
 * Contract for a view that shows payment methods for accepting a transfer and takes one State at a
 * time through setState. State covers logged-out, loading, empty, content, error and content plus
 * error, where the content states carry the methods and the tokens still loading.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod

interface TransferAcceptPaymentMethodsUiView : UIView {

    sealed class State {
        /**
         * Two instances of the same field-less subclass compare equal, so two separate Loading
         * objects are equal, while the data classes generate their own equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        class LoggedOut : State()
        class Loading : State()
        class Empty : State()

        data class Content(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>
        ) : State()

        data class Error(
            val error: PaymentMethodsError
        ) : State()

        data class ContentAndError(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>,
            val error: PaymentMethodsError
        ) : State()
    }

    fun setState(state: State)
}
