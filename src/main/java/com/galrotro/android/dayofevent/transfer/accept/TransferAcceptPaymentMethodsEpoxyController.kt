/*
 * Builds one payment-method row per card from an immutable ViewModel, marking the card whose token
 * matches the selected token and showing progress on cards whose tokens are loading. All rows
 * share the controller's listener.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.checkout.PaymentMethod

class TransferAcceptPaymentMethodsEpoxyController(
    val listener: Listener
) : TypedEpoxyController<TransferAcceptPaymentMethodsEpoxyController.ViewModel>() {

    init {
        // Duplicate model ids are filtered, so two cards with the same token appear once.
        setFilterDuplicates(true)
    }

    override fun buildModels(viewModel: ViewModel) {
        val (paymentMethods, selectedToken, loadingTokens) = viewModel

        for (paymentMethod in paymentMethods) {
            // The token is force-unwrapped, so a card without one throws while building. Selection
            // is always shown and recoupment is always false, which hides the Edit menu item.
            TransferAcceptPaymentMethodItemViewModel_()
                .id(paymentMethod.token!!)
                .paymentMethod(paymentMethod)
                .checked(paymentMethod.token == selectedToken)
                .showSelection(true)
                .recoupment(false)
                .showLoading(loadingTokens.contains(paymentMethod.token))
                .listener(listener)
                .addTo(this)
        }
    }

    data class ViewModel constructor(
        val paymentMethods: List<PaymentMethod>,
        val selectedToken: String?,
        val loadingTokens: List<String>,
    )

    interface Listener : TransferAcceptPaymentMethodItemView.Listener
}
