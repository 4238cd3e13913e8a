/*
 * Splits a payment-methods State into a method list, loading tokens and an error, and passes them
 * to the view through three callbacks. Before the list is set it may change the selection, but
 * only when the given selected token is not in the list.
 */
@file:JvmName("TransferAcceptPaymentMethodsUiViewKt")

package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsUiView.State
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsUiView.State.Content
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsUiView.State.ContentAndError
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsUiView.State.Error
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsUiView.State.LoggedOut
import com.galrotro.api.model.checkout.PaymentMethod

fun setState(
    state: State,
    selectedToken: String?,
    setPaymentMethods: (paymentMethods: List<PaymentMethod>, loadingTokens: Set<String>) -> Unit,
    setPaymentMethod: (paymentMethod: PaymentMethod?) -> Unit,
    showError: (error: PaymentMethodsError?) -> Unit,
) {
    // Only Content and ContentAndError carry methods, so every other state yields an empty list.
    val paymentMethods = when (state) {
        is Content -> state.paymentMethods
        is ContentAndError -> state.paymentMethods
        else -> emptyList()
    }

    val loadingTokens = when (state) {
        is Content -> state.loadingTokens
        is ContentAndError -> state.loadingTokens
        else -> emptySet()
    }

    val error = when (state) {
        is Error -> state.error
        is ContentAndError -> state.error
        else -> null
    }

    val selectedPaymentMethod = paymentMethods.firstOrNull { it.token == selectedToken }
    // A missing selection falls back to the default method, then to the first one, so selected "b"
    // with list [a, c(default)] picks c, while a Loading state gives an empty list and passes
    // null.
    if (selectedPaymentMethod == null && (state is LoggedOut).not()) {
        val defaultPaymentMethod = paymentMethods.firstOrNull { it.isDefault }
        val firstPaymentMethod = paymentMethods.firstOrNull()
        setPaymentMethod(defaultPaymentMethod ?: firstPaymentMethod)
    }

    setPaymentMethods(paymentMethods, loadingTokens)
    // Called for every state, with null when the state holds no error.
    showError(error)
}
