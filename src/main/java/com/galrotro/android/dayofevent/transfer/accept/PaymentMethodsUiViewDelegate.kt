/*
 * Adapts the payment-methods presenter's view to the fragment. Strings resolve through the
 * fragment, and each state goes to an overloaded setState. That call gets the selected token and
 * separate callbacks for the list, the selection and the error, and the callbacks update the
 * fragment's fields and views.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.api.model.checkout.PaymentMethod

class PaymentMethodsUiViewDelegate(private val fragment: TransferAcceptFragment) : TransferAcceptPaymentMethodsUiView {


    override fun resolveString(stringId: Int): String {
        return fragment.resolveString(stringId)
    }

    override fun setState(state: TransferAcceptPaymentMethodsUiView.State) {
        // The token of the current selection is passed with the state, or null if no method is
        // chosen.
        setState(
            state,
            fragment.fragmentState.paymentMethod?.token,
            { paymentMethods: List<PaymentMethod>, loadingTokens: Set<String> ->
                fragment.binding.layoutPaymentHeader.setShowExpansionIndicator(!paymentMethods.isEmpty())

                // When there are no methods, the list is collapsed and the header hides its
                // expansion indicator.
                if (paymentMethods.isEmpty()) {
                    fragment.collapsePaymentMethods()
                }
                // Both collections are cleared and refilled before syncData is called, so entries
                // from an earlier state never remain.
                fragment.paymentMethods.clear()
                fragment.paymentMethods.addAll(paymentMethods)
                fragment.loadingTokens.clear()
                fragment.loadingTokens.addAll(loadingTokens)
                fragment.syncData()
            },
            { method: PaymentMethod? ->
                fragment.setPaymentMethod(method)
            },
            { e: PaymentMethodsError? ->
                if (e == null) {
                    // A null error clears the message. If the error is not null, either apiError
                    // or textResource must be set, or the forced unwrap fails.
                    fragment.resetPaymentError()
                } else if (e.apiError != null) {
                    fragment.apiErrorController.showError(e.apiError!!)
                } else {
                    fragment.showPaymentError(fragment.getString(e.textResource!!))
                }
            })
    }
}
