/*
 * Declares the view side of a screen for adding or editing a saved payment card. It has callbacks
 * for field validation results, for the outcomes of add, update, vault and revault and their error
 * kinds, and for loading billing info and building the form from it. It also has loading-state
 * switches and analytics hooks. A caller gets the entered card through card(), whose Single yields
 * either a Throwable or a Card.
 */
package com.galrotro.android.payment.view

import arrow.core.Either
import arrow.core.Option
import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.model.Card
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.domain.common.model.error.ApiError
import rx.Single

interface PaymentMethodsAddEditUIView : UIView {
    fun onCreditCardEntryInvalid(field: PaymentEntryField)
    fun onCreditCardEntryMissing(field: PaymentEntryField)

    fun onBillingEntryInvalid(type: BillingEntryFieldType)
    fun onBillingEntryFailedRegex(type: BillingEntryFieldType, message: String)
    fun onBillingEntryMissing(type: BillingEntryFieldType)

    fun onPaymentSetAsDefault(paymentMethod: PaymentMethod)

    fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod)
    fun onPaymentMethodUpdated(card: Card, paymentMethod: PaymentMethod)
    fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)
    /**
     * Unlike the other success callbacks, this one also takes oldToken, which may be null.
     */
    fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod)

    fun onAddPaymentMethodError(errors: List<ApiError>)
    fun onAddPaymentMethodNetworkError()
    fun onUpdatePaymentMethodError(errors: List<ApiError>)
    fun onUpdatePaymentMethodNetworkError()
    fun onVaultPaymentMethodNetworkError()
    fun onVaultPaymentMethodError(errors: List<ApiError>)
    fun onVaultPaymentMethodNonSpreedlyUnknownError()
    fun onRevaultPaymentMethodUnknownError()
    fun onRevaultPaymentMethodNetworkError()
    fun onRevaultPaymentMethodError(errors: List<ApiError>)

    fun onAddPaymentMethodNonSpreedlyUnknownError()
    fun onUpdatePaymentMethodNonSpreedlyUnknownError()

    fun onUnauthorized()
    fun createUiWithBillingInfo(
        response: BillingInfoResponse,
        prefillInformation: Option<BillingDetails>
    )

    fun clearErrors()
    /**
     * A failure to build the card can arrive as a Left value inside a successful Single.
     */
    fun card(): Single<Either<Throwable, Card>>
    fun onLoadingBillingInfo()
    /**
     * Callers may omit the payment method, in which case it defaults to null.
     */
    fun onBillingInfoError(prefillFromPaymentMethod: PaymentMethod? = null)
    fun onCancelClicked()

    fun setStateAdding()
    fun setStateUpdating()
    fun setStateContent()

    /**
     * The token parameters are nullable, so implementations must cope with a missing token.
     */
    fun trackPaymentMethodAdded(eligibleForRecoupment: Boolean, token: String?)
    fun trackPaymentMethodUpdated(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?)
    fun trackAddPaymentMethodError(code: Long, message: String?)
    /**
     * Takes the same recoupment flag and token as trackPaymentMethodUpdated, plus the error code
     * and an optional message.
     */
    fun trackUpdatePaymentMethodError(
        eligibleForRecoupment: Boolean,
        updatedPaymentMethodToken: String?,
        code: Long,
        message: String?
    )
}
