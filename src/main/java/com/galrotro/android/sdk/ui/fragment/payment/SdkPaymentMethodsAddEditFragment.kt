/*
 * Screen for entering a new payment card or editing an existing one, together with its billing
 * address, acting as the view of PaymentMethodsAddEditPresenter. The arguments bundle carries the
 * mode, an optional starting payment method and a recoupment flag. onAfterCreateView sets up the
 * views for that mode and asks the presenter for billing info, which returns through
 * createUiWithBillingInfo or onBillingInfoError. On save the presenter pulls the card through
 * card(), reports bad fields through the entry callbacks and reports outcomes through the add,
 * update, vault and revault callbacks, which mostly forward to Listener. API errors go through an
 * ApiErrorController that routes them to the card field, the section text or the Listener; the
 * presenter is bound in onStart and unbound in onStop.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import arrow.core.Either
import arrow.core.Option
import arrow.core.Try
import arrow.core.flatMap
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.PaymentFieldType
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.payment.utilities.convertToPaymentCardType
import com.galrotro.android.payment.utilities.toCard
import com.galrotro.android.payment.utilities.CardUtil
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent
import com.galrotro.android.sdk.ui.utilities.analytics.payments.AnalyticsFieldChangedListenerPaymentMethods
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.FatalErrorRedirectingReceiver
import com.galrotro.android.ui.error.TextInputLayoutErrorReceiver
import com.galrotro.android.ui.error.TextViewTextErrorReceiver
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroCheckBox
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType
import com.galrotro.msv2.MultiStateViewV2
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import rx.Single

/**
 * Fragment that implements PaymentMethodsAddEditUIView. Every view lookup goes through
 * requireView(), so presenter callbacks that reach it while no view exists throw.
 */
class SdkPaymentMethodsAddEditFragment
    : BaseGalroTroFragment<Parcelable, SdkPaymentMethodsAddEditFragmentComponent>()
    , PaymentMethodsAddEditUIView {

    // Read from the arguments, falling back to Add when the key is absent. Its type is nullable,
    // hence the !! where it is handed to the presenter.
    val addEditMode by BundleDelegate.ParcelableDelegate<AddEditMode>(ARG_ADD_EDIT_MODE, AddEditMode.Add)
    // Null when there is no starting payment method. When set, it prefills the card and billing
    // info, and in Edit mode it is the source of the card returned by card().
    private val initialPayment by BundleDelegate.ParcelableDelegate<PaymentMethod>(ARG_PAYMENT_METHOD)
    // Used as the recoupment value for analytics only when initialPayment is null, because
    // initialPayment's own eligibleForRecoupment takes precedence.
    private val recoupment by BundleDelegate.BooleanDelegate(ARG_RECOUPMENT)

    // Receives errors sent to errorReceiver before checkoutErrorReceiver exists.
    private var pendingErrorReceiver: PendingErrorReceiver? = null

    // Built in onAfterCreateView and null before that, so the show/reset calls below do nothing
    // until the view is set up.
    private var checkoutErrorReceiver: ApiErrorController? = null

    var listener: Listener? = null

    // Prefers the controller once it is built. Before that, it creates a single
    // PendingErrorReceiver on first access and reuses it, so early errors are stored in its list
    // instead of hitting a missing view.
    val errorReceiver: ApiErrorReceiver
        get() = checkoutErrorReceiver ?: pendingErrorReceiver ?: PendingErrorReceiver().also { pendingErrorReceiver = it }

    @Inject
    lateinit var presenter: PaymentMethodsAddEditPresenter

    @Inject
    lateinit var analyticsCallback: PaymentMethodsAnalytics

    // Fills the @Inject fields. presenter and analyticsCallback are lateinit, so reading either
    // before this runs throws.
    override fun injectSelf(fragmentComponent: SdkPaymentMethodsAddEditFragmentComponent) {
        fragmentComponent.inject(this)
    }

    // parentComponent is ignored; the component comes from the
    // SdkPaymentMethodsAddEditFragmentComponentProvider found through the context.
    override fun generateFragmentComponent(parentComponent: Any?): SdkPaymentMethodsAddEditFragmentComponent {
        return GalroTroDaggerUtils.getViewComponent<SdkPaymentMethodsAddEditFragmentComponentProvider>(requireContext())
            .provideSdkPaymentMethodsAddEditFragmentComponent()
    }

    // Inflated with attachToRoot false, so the returned view is not added to container here.
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(
            R.layout.sge_sdk_fragment_payment_methods_add_edit,
            container,
            false,
        )
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // Built before the presenter starts loading below, so errors reported during that load
        // reach the views rather than the pending buffer.
        checkoutErrorReceiver = buildCheckoutErrorController()

        // Set before billing info loads, so onUiCreated and onCountryClicked from the address view
        // reach this fragment.
        requireView().findViewById<BillingAddressView>(R.id.billing_address).apply { listener = billingAddressListener }

        // The presenter needs the mode before any load or save.
        presenter.addEditMode = addEditMode!!

        // With a starting payment method, billing info is loaded with its prefill and the card
        // view shows its type, last four digits and expiry. Both expiry fields are asserted
        // non-null, so a payment method without them throws here.
        if (initialPayment != null) {
            presenter.loadBillingInfo(initialPayment!!)

            requireView().findViewById<PaymentCardView>(R.id.credit_card).setPaymentCardInfo(
                initialPayment!!.cardType.convertToPaymentCardType(),
                initialPayment!!.lastFourDigits,
                initialPayment!!.expirationMonth!!,
                initialPayment!!.expirationYear!!,
            )
        } else {
            // No starting payment method, so the presenter starts with empty billing info.
            presenter.initBillingInfo()
        }

        // Add enables card entry, shows the default checkbox and focuses the card. Edit locks the
        // card so only the address can change. EntryOnly behaves like Add but hides both the
        // checkbox and Cancel. Any other mode keeps the layout defaults.
        if (addEditMode == AddEditMode.Add) {
            requireView().findViewById<GalroTroButton>(R.id.save_button).setText(R.string.sg_add)
            requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).visibility = View.VISIBLE
            requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                isEnabled = true
                setBackgroundResource(R.drawable.sg_credit_card_edit_text_background)
                // Posted so focus is requested after the view is laid out and attached.
                post { requestFocus() }
            }
        } else if (addEditMode == AddEditMode.Edit) {
            requireView().findViewById<GalroTroButton>(R.id.save_button).setText(R.string.sg_save)
            requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).visibility = View.GONE
            requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                isEnabled = false
                setBackgroundResource(R.drawable.sg_edit_text_disabled)
            }
            val billingAddress = requireView().findViewById<BillingAddressView>(R.id.billing_address)
            // Posting through the card view defers focusing the address until after the current
            // layout pass.
            requireView().findViewById<PaymentCardView>(R.id.credit_card).post {
                billingAddress.focusAppropriateView()
            }
        } else if (addEditMode == AddEditMode.EntryOnly) {
            requireView().findViewById<GalroTroButton>(R.id.save_button).setText(R.string.sg_save)
            requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).visibility = View.GONE
            requireView().findViewById<GalroTroButton>(R.id.cancel_button).visibility = View.GONE
            requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                isEnabled = true
                setBackgroundResource(R.drawable.sg_credit_card_edit_text_background)
                post { requestFocus() }
            }
        }

        // Bound as a function reference, which fits View.OnClickListener because it takes the
        // clicked View.
        requireView().findViewById<GalroTroButton>(R.id.save_button).setOnClickListener(::onSavePaymentClicked)
        requireView().findViewById<GalroTroButton>(R.id.cancel_button).setOnClickListener { onCancelClicked() }
        // The IME "next" action on the card jumps to the address form. Returning true marks the
        // action as handled.
        requireView().findViewById<PaymentCardView>(R.id.credit_card).setOnImeNextListener {
            requireView().findViewById<BillingAddressView>(R.id.billing_address).focusAppropriateView()
            true
        }

        // Registers the loading and network-error layouts with the state view. The error title is
        // set once, when that layout is inflated.
        requireView().findViewById<MultiStateViewV2>(R.id.msv).apply {
            warmUp(R.layout.msv2_state_loading)
            warmUp(R.layout.sg_msv_error_network, object : MultiStateViewV2.ViewListener<LinearLayout>() {
                override fun onInflated(view: LinearLayout) {
                    view.findViewById<GalroTroTextView>(R.id.error_title).setText(R.string.sge_billing_something_went_wrong)
                }
            })
        }

        setupFieldAnalytics()
    }

    // For each card field, keeps the text from before the first edit since the last focus change
    // and the latest text. On focus loss it reports only when they differ. Example: a field
    // holding "4111" is edited to "41112" and then left, giving before "4111" and after "41112",
    // so CARD_NUMBER is reported. If the edit is typed and deleted back to "4111", the two match
    // and nothing is sent. A focus change with no edits leaves both null, which TextUtils.equals
    // treats as equal.
    private fun setupFieldAnalytics() {
        val cardUpdateListener = object : PaymentCardView.PaymentCardTextUpdateListener {
            private var beforeNumber: String? = null
            private var beforeExpiration: String? = null
            private var beforeVerification: String? = null

            private var afterNumber: String? = null
            private var afterExpiration: String? = null
            private var afterVerification: String? = null

            override fun beforeCardNumberTextChanged(text: String) {
                // Only the first before-change of a session is kept, so the value is the text from
                // before any edit in that session.
                if (beforeNumber == null) {
                    beforeNumber = text
                }
            }

            override fun beforeCardExpirationChanged(text: String) {
                if (beforeExpiration == null) {
                    beforeExpiration = text
                }
            }

            override fun beforeCardVerificationChanged(text: String) {
                if (beforeVerification == null) {
                    beforeVerification = text
                }
            }

            // The postal code is not tracked, so its before and focus callbacks do nothing. Its
            // after-change callback still clears card errors.
            override fun beforeCardPostalCodeChanged(text: String) {
                // No-op
            }

            override fun afterCardNumberTextChanged(text: String) {
                // Any edit clears the card error, whether it came from the controller or from
                // showCreditCardError.
                resetCreditCardErrors()
                afterNumber = text
            }

            override fun afterCardExpirationChanged(text: String) {
                resetCreditCardErrors()
                afterExpiration = text
            }

            override fun afterCardVerificationChanged(text: String) {
                resetCreditCardErrors()
                afterVerification = text
            }

            override fun afterCardPostalCodeChanged(text: String) {
                resetCreditCardErrors()
            }

            override fun onCardNumberTextFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeNumber, afterNumber)) {
                    if (!hasFocus) {
                        // Reports only on focus loss. The recoupment value comes from the starting
                        // payment method when there is one, otherwise from the argument.
                        analyticsCallback.onFieldFocused(PaymentFieldType.CARD_NUMBER, initialPayment?.eligibleForRecoupment ?: recoupment, initialPayment?.token)
                    }
                }
                // Reset on every focus change, gain or loss, so each focus session compares only
                // its own edits.
                beforeNumber = null
                afterNumber = null
            }

            override fun onCardExpirationFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeExpiration, afterExpiration)) {
                    if (!hasFocus) {
                        // The whole expiration field is reported as CARD_EXP_MONTH.
                        analyticsCallback.onFieldFocused(PaymentFieldType.CARD_EXP_MONTH, initialPayment?.eligibleForRecoupment ?: recoupment, initialPayment?.token)
                    }
                }
                beforeExpiration = null
                afterExpiration = null
            }

            override fun onCardVerificationFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeVerification, afterVerification)) {
                    if (!hasFocus) {
                        analyticsCallback.onFieldFocused(PaymentFieldType.CARD_CVV, initialPayment?.eligibleForRecoupment ?: recoupment, initialPayment?.token)
                    }
                }
                beforeVerification = null
                afterVerification = null
            }

            override fun onCardPostalCodeFocusChanged(hasFocus: Boolean) {
                // No-op
            }
        }

        // The same object is registered as both listeners, so text and focus callbacks share the
        // before/after state.
        requireView().findViewById<PaymentCardView>(R.id.credit_card).setTextFocusChangedListener(cardUpdateListener)
        requireView().findViewById<PaymentCardView>(R.id.credit_card).setTextChangedListener(cardUpdateListener)
    }

    // Errors in the PAYMENT category with any of the four card parameters go to the card input
    // layout. Other PAYMENT errors are shown as a verbose message in section_error_view. Errors
    // outside PAYMENT go to FatalErrorRedirectingReceiver, which forwards them to the Listener's
    // non-fatal or fatal hook.
    private fun buildCheckoutErrorController(): ApiErrorController {
        val checkoutErrorReceiver = ApiErrorController(TAG, logger)
        // The address view registers itself for the PAYMENT category.
        requireView().findViewById<BillingAddressView>(R.id.billing_address).registerForErrors(ApiErrorCategory.PAYMENT)
        checkoutErrorReceiver.setParameterizedReceiver(
            ApiErrorCategory.PAYMENT,
            ApiErrorParameter.PAYMENT_CARD_NUMBER,
            TextInputLayoutErrorReceiver(
                requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap),
                requireView().findViewById<PaymentCardView>(R.id.credit_card)
            )
        )
        checkoutErrorReceiver.setParameterizedReceiver(
            ApiErrorCategory.PAYMENT,
            ApiErrorParameter.PAYMENT_EXPIRATION_MONTH,
            TextInputLayoutErrorReceiver(
                requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap),
                requireView().findViewById<PaymentCardView>(R.id.credit_card)
            )
        )
        checkoutErrorReceiver.setParameterizedReceiver(
            ApiErrorCategory.PAYMENT,
            ApiErrorParameter.PAYMENT_EXPIRATION_YEAR,
            TextInputLayoutErrorReceiver(
                requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap),
                requireView().findViewById<PaymentCardView>(R.id.credit_card)
            )
        )
        checkoutErrorReceiver.setParameterizedReceiver(
            ApiErrorCategory.PAYMENT,
            ApiErrorParameter.PAYMENT_VERIFICATION_CODE,
            TextInputLayoutErrorReceiver(
                requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap),
                requireView().findViewById<PaymentCardView>(R.id.credit_card)
            )
        )
        checkoutErrorReceiver.setCategoryGeneralReceiver(
            ApiErrorCategory.PAYMENT,
            TextViewTextErrorReceiver(
                CheckoutApiErrorMessageType.VERBOSE_MESSAGE,
                requireView().findViewById<GalroTroTextView>(R.id.section_error_view)
            )
        )

        checkoutErrorReceiver.setGeneralReceiver(
            FatalErrorRedirectingReceiver(
                object: ApiErrorReceiver {
                    // Hands the error to the host. Both reset methods here do nothing because the
                    // Listener owns how these errors are displayed.
                    override fun showError(error: ApiError) {
                        listener?.onNonFatalError(error)
                    }

                    override fun resetError() {}
                },
                object : ApiErrorReceiver {
                    override fun showError(error: ApiError) {
                        listener?.onFatalError(error)
                    }

                    override fun resetError() {}
                }
            )
        )

        return checkoutErrorReceiver
    }

    // Deferred, so the views are read when the Single is subscribed, not when card() is called. In
    // Edit mode the card comes from initialPayment, since the card view is disabled. Otherwise the
    // entered card is parsed, and any exception becomes a Left. The address is then merged in with
    // flatMap, so a Left from either step is the whole result. Failures always arrive as a Left
    // inside a successful Single, never as a Single error.
    override fun card(): Single<Either<Throwable, Card>> {
        return Single.defer {
            if (addEditMode == AddEditMode.Edit) {
                Either.right(CardUtil.toCardWithVerificationCode(initialPayment!!))
            } else {
                Try { requireView().findViewById<PaymentCardView>(R.id.credit_card).paymentCard.toCard() }.toEither()
            }.flatMap { card ->
                requireView().findViewById<BillingAddressView>(R.id.billing_address).address().map {
                    // Mutates the card in place, copying the billing fields onto it.
                    card.apply {
                        firstName = it.firstName
                        lastName = it.lastName
                        postalCode = it.zip
                        address1 = it.address1
                        address2 = it.address2
                        city = it.city
                        state = it.state
                        country = it.country
                    }
                }
            }.run { Single.just(this) }
        }
    }

    // Fields other than number, expiration and verification code are ignored.
    override fun onCreditCardEntryInvalid(field: PaymentEntryField) {
        when (field) {
            PaymentEntryField.CARD_NUMBER -> showCreditCardError(R.string.sge_error_invalid_card_number)
            PaymentEntryField.EXPIRATION_DATE -> showCreditCardError(R.string.sge_error_invalid_exp)
            PaymentEntryField.VERIFICATION_CODE -> showCreditCardError(R.string.sge_error_invalid_verification)
            else -> {}
        }
    }

    override fun onCreditCardEntryMissing(field: PaymentEntryField) {
        when (field) {
            PaymentEntryField.CARD_NUMBER -> showCreditCardError(R.string.sge_error_require_card_number)
            PaymentEntryField.EXPIRATION_DATE -> showCreditCardError(R.string.sge_error_require_exp)
            PaymentEntryField.VERIFICATION_CODE -> showCreditCardError(R.string.sge_error_require_verification)
            else -> {}
        }
    }

    // Shows the message on the card's input layout and moves focus to the card so the user sees
    // what to correct.
    private fun showCreditCardError(@StringRes errorRes: Int) {
        requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap).error = requireContext().getString(errorRes)
        requireView().findViewById<PaymentCardView>(R.id.credit_card).requestFocus()
    }

    override fun onBillingEntryFailedRegex(type: BillingEntryFieldType, message: String) {
        requireView().findViewById<BillingAddressView>(R.id.billing_address).onFailedRegex(type, message)
    }

    override fun onBillingEntryInvalid(type: BillingEntryFieldType) {
        requireView().findViewById<BillingAddressView>(R.id.billing_address).onEntryInvalid(type)
    }

    override fun onBillingEntryMissing(type: BillingEntryFieldType) {
        requireView().findViewById<BillingAddressView>(R.id.billing_address).onEntryMissing(type)
    }

    // Clears both the card errors and the address view's own errors.
    override fun clearErrors() {
        resetCreditCardErrors()

        requireView().findViewById<BillingAddressView>(R.id.billing_address).clearErrors()
    }

    private fun resetCreditCardErrors() {
        // Resets all controller receivers, then the card layout error that showCreditCardError may
        // have set outside the controller.
        checkoutErrorReceiver?.resetError()
        requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap).error = null
    }

    // Initialized with the fragment instance but touches views only inside its callbacks, which
    // run after the view exists.
    private val billingAddressListener = object : BillingAddressView.Companion.Listener {
        override fun onCountryClicked(isoCode: String?) {
            // isoCode is asserted non-null. Choosing a country reloads billing info for that
            // country.
            presenter.loadBillingInfo(isoCode!!)
        }

        // Each billing field gets an analytics watcher under its mapped field type, using the same
        // recoupment fallback as the card fields.
        override fun attachAnalyticsListener(nameText: EditText, action: BillingEntryFieldType) {
            AnalyticsFieldChangedListenerPaymentMethods.attachToField(
                nameText,
                analyticsCallback,
                action.toPaymentFieldType(),
                initialPayment?.eligibleForRecoupment ?: recoupment,
                initialPayment?.token
            )
        }

        // Called once the address UI is built. Add and EntryOnly focus the card and open the
        // keyboard; Edit focuses the address form.
        override fun onUiCreated() {
            if (addEditMode == AddEditMode.Add) {
                focusCreditCard()
            } else if (addEditMode == AddEditMode.Edit) {
                requireView().findViewById<BillingAddressView>(R.id.billing_address).focusAppropriateView()
            } else if (addEditMode == AddEditMode.EntryOnly) {
                focusCreditCard()
            }
        }

        private fun focusCreditCard() {
            val creditCard = requireView().findViewById<PaymentCardView>(R.id.credit_card)
            // Posted so focus and the keyboard are applied after the view is attached.
            creditCard?.post {
                creditCard.requestFocus()
                KeyboardUtils.showKeyboard(creditCard)
            }
        }

        // An exhaustive when over is-checks with no else branch, so adding a BillingEntryFieldType
        // subtype fails to compile until it is mapped here.
        private fun BillingEntryFieldType.toPaymentFieldType(): PaymentFieldType {
            return when (this) {
                is BillingEntryFieldType.FirstName -> PaymentFieldType.BILL_FIRST
                is BillingEntryFieldType.LastName -> PaymentFieldType.BILL_LAST
                is BillingEntryFieldType.Country -> PaymentFieldType.BILL_COUNTRY
                is BillingEntryFieldType.Address1 -> PaymentFieldType.BILL_STREET_1
                is BillingEntryFieldType.Address2 -> PaymentFieldType.BILL_STREET_2
                is BillingEntryFieldType.City -> PaymentFieldType.BILL_CITY
                is BillingEntryFieldType.State -> PaymentFieldType.BILL_STATE
                is BillingEntryFieldType.Zip -> PaymentFieldType.BILL_ZIP
            }
        }
    }

    override fun onLoadingBillingInfo() {
        requireView().findViewById<MultiStateViewV2>(R.id.msv).transitionTo(R.layout.msv2_state_loading)
    }

    // The retry handler is rebound on every error with the given prefill, so a tap repeats the
    // same load. getOrInflateView makes sure the button exists before the listener is attached.
    override fun onBillingInfoError(prefillFromPaymentMethod: PaymentMethod?) {
        requireView().findViewById<MultiStateViewV2>(R.id.msv).getOrInflateView<LinearLayout>(R.layout.sg_msv_error_network)
            .findViewById<GalroTroButton>(R.id.tap_to_retry).setOnClickListener { presenter.loadBillingInfo(prefillFromPaymentMethod) }

        requireView().findViewById<MultiStateViewV2>(R.id.msv).transitionTo(R.layout.sg_msv_error_network)
    }

    override fun createUiWithBillingInfo(response: BillingInfoResponse, prefillInformation: Option<BillingDetails>) {
        // Leaves the loading or error state before the address fields are built.
        requireView().findViewById<MultiStateViewV2>(R.id.msv).resetToContent()

        requireView().findViewById<BillingAddressView>(R.id.billing_address).createUiFromResponse(
            response = response,
            prefillInformation = prefillInformation
        )
    }

    // The default checkbox is read even where it is hidden (Edit and EntryOnly). The last card
    // number from the card view goes to the presenter along with the starting payment method.
    private fun onSavePaymentClicked(view: View) {
        presenter.saveOrUpdatePayment(
            asDefault = requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).isChecked,
            initialPaymentMethod = initialPayment,
            lastCardNumber = requireView().findViewById<PaymentCardView>(R.id.credit_card).peekLastCardNumber(),
        )
    }

    // Forwarded to the host; does nothing when no listener is set.
    override fun onCancelClicked() {
        listener?.onCancelClicked()
    }

    override fun onUnauthorized() {
        listener?.onUserUnauthorized()
    }

    //region Add Payment
    override fun onAddPaymentMethodError(errors: List<ApiError>) {
        // Dispatched through the controller's routing. The update, revault and vault error lists
        // below work the same way.
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onAddPaymentMethodNetworkError() {
        // This uses the string overload of showError; the later handlers pass a resource id
        // instead.
        showError(getString(R.string.sge_error_payment_add_network_error))
    }

    override fun onAddPaymentMethodNonSpreedlyUnknownError() {
        showError(getString(R.string.sge_error_payment_add_unknown_error))
    }

    override fun trackPaymentMethodAdded(eligibleForRecoupment: Boolean, token: String?) {
        analyticsCallback.onUserPaymentEditSuccess(AddEditMode.Add, eligibleForRecoupment, token)
    }

    override fun trackAddPaymentMethodError(code: Long, message: String?) {
        // Recoupment is passed as true or null, never false.
        analyticsCallback.onUserPaymentEditError(AddEditMode.Edit, code, message, if (recoupment) true else null, initialPayment?.token)
    }

    // onCompleted follows the add so the host can finish the flow.
    override fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodAdded(card, paymentMethod)
        listener?.onCompleted()
    }

    override fun onPaymentSetAsDefault(paymentMethod: PaymentMethod) {
        // Only the host is notified; no completion call follows.
        listener?.onPaymentMethodSetAsDefault(paymentMethod)
    }
    //endregion

    //region Edit Payment
    override fun onUpdatePaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onUpdatePaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_edit_network_error)
    }

    override fun onUpdatePaymentMethodNonSpreedlyUnknownError() {
        showError(R.string.sge_error_payment_edit_unknown_error)
    }

    override fun onPaymentMethodUpdated(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodEdited(card, paymentMethod)
        // Like the add path, completion follows the edit.
        listener?.onCompleted()
    }

    override fun trackPaymentMethodUpdated(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?) {
        analyticsCallback.onUserPaymentEditSuccess(AddEditMode.Edit, eligibleForRecoupment, updatedPaymentMethodToken)
    }

    override fun trackUpdatePaymentMethodError(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?, code: Long, message: String?) {
        analyticsCallback.onUserPaymentEditError(AddEditMode.Edit, code, message, eligibleForRecoupment, updatedPaymentMethodToken)
    }
    //endregion

    //region Revault Payment
    override fun onRevaultPaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onRevaultPaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_edit_network_error)
    }

    override fun onRevaultPaymentMethodUnknownError() {
        showError(R.string.sge_error_payment_edit_unknown_error)
    }

    override fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod) {
        // wasDefault comes from the starting payment method and is false when there is none.
        // Unlike add and update, onCompleted is not called here.
        listener?.onPaymentMethodRevaulted(card, oldToken, paymentMethod, initialPayment?.isDefault ?: false)
    }
    //endregion

    //region Vault Payment
    override fun onVaultPaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onVaultPaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_vaulting_failure)
    }

    override fun onVaultPaymentMethodNonSpreedlyUnknownError() {
        showError(R.string.sge_error_payment_vaulting_failure)
    }

    override fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod) {
        // As with revault, the host is told about the vaulted card but onCompleted is not called.
        listener?.onPaymentMethodVaulted(card, paymentMethod)
    }
    //endregion

    override fun setStateUpdating() {
        // Updating and adding show the same overlay. The change is posted to the overlay's message
        // queue rather than applied immediately.
        val loadingOverlay = requireView().findViewById<FrameLayout>(R.id.loading_view)
        loadingOverlay?.post { loadingOverlay.visibility = View.VISIBLE }
    }

    override fun setStateAdding() {
        val loadingOverlay = requireView().findViewById<FrameLayout>(R.id.loading_view)
        loadingOverlay?.post { loadingOverlay.visibility = View.VISIBLE }
    }

    override fun setStateContent() {
        val loadingOverlay = requireView().findViewById<FrameLayout>(R.id.loading_view)
        // Hides the overlay shown by the two updating/adding states, again through a post.
        loadingOverlay?.post { loadingOverlay.visibility = View.GONE }
    }

    override fun trackScreenView() {
        // Uses the same recoupment fallback as the field analytics.
        analyticsCallback.onScreenShown(
            addEditMode,
            initialPayment?.token,
            initialPayment?.eligibleForRecoupment ?: recoupment
        )
    }

    override fun onStart() {
        super.onStart()

        // The presenter is attached while the fragment is started.
        presenter.bind(this)
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard for whatever view has focus in the host Activity. The safe casts pass
        // null when the view is gone or its context is not an Activity.
        KeyboardUtils.hideKeyboard((view?.context as? Activity)?.window?.currentFocus)
    }

    override fun onStop() {
        // Unbinding comes before super.onStop, so the presenter is detached before the base class
        // stops.
        presenter.unbind()

        super.onStop()
    }

    // Implemented by whatever generateFragmentComponent finds through the context, and used to
    // build this fragment's component.
    interface SdkPaymentMethodsAddEditFragmentComponentProvider {
        fun provideSdkPaymentMethodsAddEditFragmentComponent(): SdkPaymentMethodsAddEditFragmentComponent
    }

    companion object {
        /**
         * Also used as the log tag of the error controller.
         */
        const val TAG = "SdkPaymentMethodsAddEditFragment"

        private const val ARG_ADD_EDIT_MODE = "ADD_EDIT_MODE"
        private const val ARG_PAYMENT_METHOD = "PAYMENT_METHOD"
        private const val ARG_RECOUPMENT = "RECOUPMENT"

        /**
         * Holds errors in memory. resetError does nothing, so the list only grows.
         */
        class PendingErrorReceiver : ApiErrorReceiver {
            private val errors = mutableListOf<ApiError>()

            override fun showError(error: ApiError) {
                errors.add(error)
            }

            override fun resetError() {
                // No-op
            }
        }

        /**
         * Callbacks from this screen to its host. Each is called through a nullable listener, so
         * any of them is skipped when none is set.
         */
        interface Listener {
            fun getClickId(): Single<Long>

            fun onCancelClicked()

            fun onPaymentMethodEdited(card: Card, paymentMethod: PaymentMethod)

            fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod)

            fun onPaymentMethodSetAsDefault(paymentMethod: PaymentMethod)

            fun onNonFatalError(error: ApiError)

            fun onFatalError(error: ApiError)

            fun onUserUnauthorized()

            fun onCompleted()

            fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)

            fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod, wasDefault: Boolean)
        }

        /**
         * Lets callers write SdkPaymentMethodsAddEditFragment(mode, method, isRecoupment). A null
         * paymentMethod is stored as a null entry, so initialPayment reads back null.
         */
        @JvmStatic
        operator fun invoke(
            addEditMode: AddEditMode,
            paymentMethod: PaymentMethod?,
            isRecoupment: Boolean,
        ) = SdkPaymentMethodsAddEditFragment().apply {
            arguments = bundleOf(
                ARG_ADD_EDIT_MODE to addEditMode,
                ARG_PAYMENT_METHOD to paymentMethod,
                ARG_RECOUPMENT to isRecoupment,
            )
        }
    }
}
