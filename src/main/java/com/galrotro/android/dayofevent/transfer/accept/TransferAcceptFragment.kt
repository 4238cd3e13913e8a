/*
 * Shows an incoming ticket transfer and lets the user pick a payment method, tick the required
 * acknowledgements and accept it. The fragment's State holds the transfer, the chosen payment
 * method, local acknowledgement changes and shown errors, and it is written to a Parcel so it
 * survives recreation. Payment methods come from a presenter that is bound through a view delegate
 * between onStart and onStop. acceptTransfer binds the API call to rxBinder under stateAccept, and
 * onResume rebinds to it. Errors pass through an ApiErrorController, which sends them to payment,
 * acknowledgement, fatal or general receivers, or opens card verification; that screen's result
 * recaches the card.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.error.ApiErrorInterceptor
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgTransferAcceptFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payment.util.SdkCardUtils
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.ui.utilities.launchLink
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.android.utilities.requireStringExtra
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.transfers.Transfer
import javax.inject.Inject
import okhttp3.internal.toImmutableList
import retrofit2.HttpException
import rx.Observable

/**
 * State is the persisted screen state that createInitialState builds and that the base fragment
 * exposes as both state and fragmentState.
 */
class TransferAcceptFragment : BaseGalroTroFragment<TransferAcceptFragment.State, TransferAcceptFragmentComponent>() {

    @Inject
    internal lateinit var analytics: TransferAcceptAnalytics

    @Inject
    lateinit var authController: AuthLogoutController

    @Inject
    lateinit var cardVault: PaymentCardVault

    @Inject
    @LongTimeout
    lateinit var coreGalroTroApi: CoreGalroTroApi

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper

    @Inject
    lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    @Inject
    lateinit var paymentMethodsPresenter: TransferAcceptPaymentMethodsPresenter

    /**
     * Internal so same-module helpers can fill it; syncData reads it each time it rebuilds the
     * payment method list.
     */
    internal val paymentMethods = mutableListOf<PaymentMethod>()
    /**
     * Tokens of payment methods to draw as loading; syncData passes them to the list controller
     * together with paymentMethods.
     */
    internal val loadingTokens = mutableListOf<String>()

    private val paymentMethodsListener = object : TransferAcceptPaymentMethodsEpoxyController.Listener {
        override fun onClickEdit(paymentMethod: PaymentMethod) {
            // Not supported in the accept flow
        }

        // setPaymentMethod also calls syncData, so the list redraws with the new selection before
        // the section collapses.
        override fun onClick(paymentMethod: PaymentMethod) {
            setPaymentMethod(paymentMethod)
            collapsePaymentMethods()
        }

        override fun onClickDelete(paymentMethod: PaymentMethod) {
            paymentMethodsPresenter.delete(paymentMethod)
        }

        override fun onClickMakeDefault(paymentMethod: PaymentMethod) {
            paymentMethodsPresenter.setDefault(paymentMethod)
        }
    }

    private val paymentMethodsEpoxyController = TransferAcceptPaymentMethodsEpoxyController(paymentMethodsListener)

    private val acknowledgementsListener = object : TransferAcceptAcknowledgementsEpoxyController.Listener {
        override fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, newValue: Boolean) {
            // Keyed by acknowledgement id; acceptTransfer checks this map before isAcknowledged,
            // and the map is written to the Parcel with the rest of State.
            state.changedAcknowledgements[acknowledgement.id] = newValue

            // To allow change actions to be visible immediately, update the data in the local transfer object
            state.transfer.data = state.transfer.data.copy(
                acknowledgements = state.transfer.data.acknowledgements!!.toMutableList().apply {
                    // The index is taken before removal so the copy goes back in the same slot;
                    // for [A, B, C] with B toggled, index is 1, and the list becomes [A, B', C].
                    // Because transfer.data is replaced, acceptTransfer later sends these edited
                    // acknowledgements to the API.
                    val index = indexOf(acknowledgement)
                    remove(acknowledgement)
                    val copy = acknowledgement.copy(
                        isAcknowledged = newValue
                    )
                    add(index, copy)
                }
            )

            updateAcknowledgementsViewModel()
        }

        override fun launchLink(url: String) {
            requireActivity().launchLink(
                url = url,
                showError = LaunchLinkErrorCallback(
                    fragment = this@TransferAcceptFragment
                )
            )
        }
    }

    /**
     * The interceptor gets this fragment so it can work with the fragment while the
     * acknowledgement list is built.
     */
    private val acknowledgementsEpoxyController = TransferAcceptAcknowledgementsEpoxyController(acknowledgementsListener).apply {
        addInterceptor(AcknowledgementsInterceptor(fragment = this@TransferAcceptFragment))
    }

    /**
     * Gives the payment methods presenter access to this fragment; onStart binds it and onStop
     * unbinds it.
     */
    private val paymentMethodsUiViewDelegate = PaymentMethodsUiViewDelegate(fragment = this)

    /**
     * A getter, so every read builds a fresh observer and each subscription gets its own
     * subscriber.
     */
    private val verifyCardObserver
        get() = VerifyCardObserver(
            fragment = this,
            tag = TAG,
            logger = logger
        )

    /**
     * Also a getter: both onResume and acceptTransfer subscribe with it, and each gets a new
     * instance.
     */
    private val acceptObserver
        get() = object : AnalyticsApiSubscriber<Transfer, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, logger) {
            // On success, day-of-event data is told to refresh, the accept is logged with the
            // transfer, and the screen closes through the navigator.
            override fun onNext(transfer: Transfer) {
                dayOfEventUpdateNotifier.update()
                analytics.onAcceptSuccess(fragmentState.transfer)
                onNavigationClick()
            }

            // Resets the send button, so acceptTransfer no longer treats a request as in progress
            // and the user can try again.
            override fun onAnyError(e: Throwable) {
                binding.progressSendButton.resetProgress()
            }

            // Server errors go to the receivers set up in configureErrorController, which must
            // already have run.
            override fun onApiErrors(e: ApiErrorsResponseApiError, errors: List<ApiError>) {
                apiErrorController.showErrors(errors)
            }

            // The user is logged out with no message and the screen closes.
            override fun onUnauthorized(e: HttpException, errors: List<ApiError>) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, shortDescription: String, longDescription: String) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }

            override fun recordAnalyticsError(errorCode: Int, errorStringTemplate: String) {
                analytics.onAcceptError(fragmentState.transfer, errorCode, errorStringTemplate)
            }
        }

    internal lateinit var binding: SgTransferAcceptFragmentBinding

    /**
     * The activity component must implement TransferAcceptFragmentComponentProvider, or the cast
     * throws.
     */
    override fun generateFragmentComponent(activityComponent: Any?): TransferAcceptFragmentComponent {
        return (activityComponent as TransferAcceptFragmentComponentProvider).transferAcceptFragmentComponentBuilder().build()
    }

    override fun injectSelf(fragmentComponent: TransferAcceptFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun trackScreenView() {
        analytics.onScreenView()
    }

    /**
     * Reads the transfer that newInstance put in the arguments under EXTRA_TRANSFER.
     */
    override fun createInitialState(): State {
        return State(transfer = requireArguments().requireParcelable(EXTRA_TRANSFER))
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        // The inflater is cloned with a wrapped context, so the layout inflates with that wrapped
        // theme.
        binding = SgTransferAcceptFragmentBinding.inflate(
            inflater.cloneInContext(contextThemeWrapperHelper.wrap(requireContext())), container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerPaymentMethods.adapter = paymentMethodsEpoxyController.adapter

        binding.acknowledgements.layoutManager = LinearLayoutManager(requireContext())
        binding.acknowledgements.adapter = acknowledgementsEpoxyController.adapter
        // First draw of the acknowledgements; later redraws follow each change of acknowledgement
        // state.
        updateAcknowledgementsViewModel()

        setUpNavigationToolbar(
            binding.layoutAppBar.toolbar,
            R.string.sg_transfer_accept_tickets,
            View.OnClickListener { onNavigationClick() },
            null,
            null
        )

        // Replaces the toolbar's navigation icon with a close icon; the click still goes to
        // onNavigationClick.
        binding.layoutAppBar.toolbar.setNavigationIcon(R.drawable.sg_ic_close_24dp)

        // Payment may be null; then both price texts are null, and the pay button text is
        // formatted with a null total.
        val payment = fragmentState.transfer.data.payment
        val pricePerTicket = payment?.pricePerTicket?.displayValue()
        val total = payment?.total?.displayValue()

        binding.textPricePerTicket.text = pricePerTicket
        binding.textPriceTotal.text = total

        val senderName = fragmentState.transfer.data.sender

        // A null or empty sender picks the format without a name; otherwise the sender name comes
        // before the total.
        val payButtonText =
            if (senderName.isNullOrEmpty()) {
                getString(R.string.sg_transfer_accept_pay_without_name, total)
            } else {
                getString(R.string.sg_transfer_accept_pay_with_name, senderName, total)
            }

        binding.progressSendButton.setText(payButtonText)

        // Makes the overlay focusable and clickable only while the button shows progress, and
        // releases it when progress ends.
        binding.progressSendButton.registerInProgressListener(this) { inProgress ->
            binding.viewOverlay.isFocusable = inProgress
            binding.viewOverlay.isClickable = inProgress
        }

        binding.viewTicketGroupHeader.setData(fragmentState.transfer)

        // Must run before any accept request, because acceptObserver reads the lateinit
        // apiErrorController.
        configureErrorController()

        binding.layoutPaymentHeader.setOnClickListener { onClickPaymentLayout() }
        binding.buttonAddPaymentMethod.setOnClickListener { onClickAddPayment() }

        binding.progressSendButton.setOnClickListener { acceptTransfer() }
    }

    /**
     * Rebuilds the whole acknowledgements model from State (items, local changes, required flag
     * and error text), so every mutation of those fields must be followed by this call.
     */
    private fun updateAcknowledgementsViewModel() {
        acknowledgementsEpoxyController.setData(
            TransferAcceptAcknowledgementsEpoxyController.ViewModel(
                acknowledgements = state.transfer.data.acknowledgements ?: emptyList(),
                acknowledgementStates = state.changedAcknowledgements,
                showRequiredErrors = state.showUnacknowledgedRequiredAcknowledgementsError,
                error = state.acknowledgementsError
            )
        )
    }

    /**
     * Receives the transfer-state error codes listed in configureErrorController.
     */
    private val fatalReceiver = FatalApiErrorReceiver(fragment = this)

    private val acknowledgementsErrorReceiver = object : ApiErrorReceiver {
        override fun showError(error: ApiError?) {
            // The message is kept in State so it survives recreation; the list redraws to show it.
            state.acknowledgementsError = error?.verboseMessageOrMessageIfEmpty
            updateAcknowledgementsViewModel()
        }

        override fun resetError() {
            state.acknowledgementsError = null
            updateAcknowledgementsViewModel()
        }
    }

    /**
     * Shows payment errors in place of the cardholder name; resetting restores the name.
     */
    private val paymentErrorReceiver = object : ApiErrorReceiver {
        override fun showError(error: ApiError) {
            showPaymentError(error)
        }

        override fun resetError() {
            resetPaymentError()
        }
    }

    internal lateinit var apiErrorController: ApiErrorController

    /**
     * Routing: PAYMENT category errors, PAYMENT_METHOD_TOKEN parameter errors and the two
     * payment-method codes go to paymentErrorReceiver; the transfer-state codes go to
     * fatalReceiver; ACKNOWLEDGEMENTS errors go to acknowledgementsErrorReceiver; everything else
     * goes to the general receiver.
     */
    private fun configureErrorController() {
        val generalReceiver = object : ApiErrorReceiver {
            // General errors use the base fragment's showError, and there is nothing to reset.
            override fun showError(error: ApiError) = this@TransferAcceptFragment.showError(error)
            override fun resetError() = Unit
        }

        apiErrorController = ApiErrorController(TAG, logger).also {
            it.setGeneralReceiver(generalReceiver)
            it.setParameterizedReceiver(ApiErrorCategory.PAYMENT, null, paymentErrorReceiver)
            it.setParameterizedReceiver(null, ApiErrorParameter.PAYMENT_METHOD_TOKEN, paymentErrorReceiver)
            it.setCodeReceiver(
                paymentErrorReceiver,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_DOESNT_EXIST_ERROR,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_REQUIRED_ERROR
            )
            it.setCodeReceiver(
                fatalReceiver,
                ErrorCode.TRANSFER_ACCEPT_TICKET_IDS_REQUIRED,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_IDS,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_ID,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_STALE,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_NOT_AVAILABLE,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_NO_LONGER_OPEN,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_RECIPIENT_MISMATCH,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_ACCEPTED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_DECLINED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_CANCELED_ERROR
            )
            it.setParameterizedReceiver(
                ApiErrorCategory.ACKNOWLEDGEMENTS,
                null,
                acknowledgementsErrorReceiver
            )
            // When a PAYMENT error names the verification code parameter, this opens the card
            // verification screen with the card type and last four digits and returns true. For
            // CVV_RECACHE_REQUIRED it passes a null message, otherwise the server's message. It
            // expects a selected payment method with a card type, which acceptTransfer requires
            // before sending.
            it.registerErrorInterceptor(ApiErrorCategory.PAYMENT, ApiErrorParameter.PAYMENT_VERIFICATION_CODE, object : ApiErrorInterceptor {
                override fun onApiError(error: ApiError): Boolean {
                    if (error.errorCode == ErrorCode.CVV_RECACHE_REQUIRED || (error.category == ApiErrorCategory.PAYMENT && error.parameter == ApiErrorParameter.PAYMENT_VERIFICATION_CODE)) {
                        val paymentMethod = fragmentState.paymentMethod!!
                        val last4Digits = paymentMethod.lastFourDigits
                        val message = if (error.errorCode == ErrorCode.CVV_RECACHE_REQUIRED) null else error.message
                        val cardType = paymentMethod.cardType!!
                        navigator.navigate(DayOfEventScreen.TransferAccept.VerifyCard(DayOfEventNavigator.Tag.TransferAccept, cardType, last4Digits, message))
                        return true
                    }
                    return false
                }
            })
        }
    }

    /**
     * Subscribes a new acceptObserver to whatever rxBinder holds under stateAccept, the same id
     * acceptTransfer binds with, so the result of an earlier accept can be delivered after the
     * fragment returns.
     */
    override fun onResume() {
        super.onResume()

        RxBinderUtils
            .rebind<Transfer>(rxBinder, this, fragmentState.stateAccept)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is bound only while the fragment is started; unbind runs before
        // super.onStop.
        paymentMethodsPresenter.bind(paymentMethodsUiViewDelegate)
    }

    override fun onStop() {
        paymentMethodsPresenter.unbind()
        super.onStop()
    }

    /**
     * If no method is chosen, the first method in the list is shown as selected; with methods [t1,
     * t2] and no selection, t1 is highlighted.
     */
    fun syncData() {
        val token = fragmentState.paymentMethod?.token

        paymentMethodsEpoxyController.setData(
            TransferAcceptPaymentMethodsEpoxyController.ViewModel(
                paymentMethods = paymentMethods,
                selectedToken = token ?: paymentMethods.firstOrNull()?.token,
                loadingTokens = loadingTokens
            )
        )
    }

    /**
     * Animates the inner layout's bounds while ExpandPaymentMethodsConstraints changes its
     * constraints.
     */
    fun expandPaymentMethods() {
        binding.layoutInner.animate(
            transition = ChangeBounds(),
            modifierFunction = ExpandPaymentMethodsConstraints
        )
    }

    fun collapsePaymentMethods() {
        binding.layoutInner.animate(
            transition = ChangeBounds(),
            modifierFunction = CollapsePaymentMethodsConstraints
        )
    }

    /**
     * The visibility of groupPaymentMethods decides whether a tap collapses or expands the list.
     */
    private fun onClickPaymentLayout() {
        if (binding.groupPaymentMethods.visibility == View.VISIBLE) {
            collapsePaymentMethods()
        } else {
            expandPaymentMethods()
        }
    }

    /**
     * The errors gathered by showPaymentError are handed to the add-payment screen.
     */
    private fun onClickAddPayment() {
        // Pass an immutable copy of the current payment errors.
        navigator.navigate(DayOfEventScreen.TransferAccept.PaymentMethodsAdd(DayOfEventNavigator.Tag.TransferAccept, fragmentState.paymentErrors.toImmutableList()))
    }

    /**
     * Stores the choice in State and redraws the header. Null shows the add-payment prompt and
     * hides the name line. Otherwise it shows the card type with the last four digits, and the
     * cardholder name in the secondary color, which replaces any red error text.
     */
    internal fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        fragmentState.paymentMethod = paymentMethod

        if (paymentMethod == null) {
            binding.textPaymentMethod.setText(R.string.sg_add_payment_info)
            binding.textPaymentName.isVisible = false
        } else {
            binding.textPaymentMethod.text = getString(
                R.string.sg_checkout_credit_card_format,
                getString(SdkCardUtils.getCardTypeStringResource(paymentMethod.cardType)),
                paymentMethod.lastFourDigits
            )

            // Clear any error styling
            binding.textPaymentName.setTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_secondary))

            binding.textPaymentName.text = getString(
                R.string.sg_checkout_name_format,
                paymentMethod.firstName,
                paymentMethod.lastName
            )

            binding.textPaymentName.isVisible = true
        }

        // Refresh the payment methods list
        syncData()
    }

    /**
     * @param error An error to show in the place of the cardholder name.
     */
    internal fun showPaymentError(error: ApiError) {
        // Each call appends the error, so repeated errors are stored more than once until
        // resetPaymentError clears the list.
        fragmentState.paymentErrors.add(error)
        showPaymentError(error.shortMessageOrMessageIfEmpty)
    }

    /**
     * Only changes the name line and does not record anything in paymentErrors; acceptTransfer
     * uses it for the missing-payment message.
     */
    internal fun showPaymentError(error: String?) {
        // Make the text red
        binding.textPaymentName.setTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_red_primary))

        // Show error
        binding.textPaymentName.text = error
        binding.textPaymentName.isVisible = true
    }

    /**
     * Clears the stored errors, then redraws through setPaymentMethod, which restores the normal
     * name text and color.
     */
    internal fun resetPaymentError() {
        fragmentState.paymentErrors.clear()
        setPaymentMethod(fragmentState.paymentMethod)
    }

    /**
     * Checks run in order: a request already in progress is ignored, a missing payment method
     * shows a payment error, and an unmet required acknowledgement shows the required flag. Only
     * then does the button start progress and the request go out.
     */
    internal fun acceptTransfer() {
        if (binding.progressSendButton.isIndicatingProgress) {
            return
        }

        if (fragmentState.paymentMethod == null) {
            showPaymentError(getString(R.string.sg_transfer_accept_error_missing_payment_method))
            return
        }

        // Only Explicit acknowledgements are checked. A local change overrides the server value:
        // required with isAcknowledged false but changed to true passes, and isAcknowledged true
        // but changed to false blocks.
        val acknowledgements = (state.transfer.data.acknowledgements ?: emptyList()).filterIsInstance<Acknowledgement.Explicit>()
        val unacknowledgedAcknowledgement = acknowledgements.firstOrNull { acknowledgement ->
            acknowledgement.required && (state.changedAcknowledgements[acknowledgement.id] ?: acknowledgement.isAcknowledged).not()
        }

        if (unacknowledgedAcknowledgement != null) {
            // The flag stays set in State, and the redraw shows the required errors.
            state.showUnacknowledgedRequiredAcknowledgementsError = true
            updateAcknowledgementsViewModel()
            return
        }

        binding.progressSendButton.startProgress()

        val transfer = fragmentState.transfer

        // Sends the transfer id, its signature, the chosen token and the locally edited
        // acknowledgements. The call runs on the API scheduler, its response is mapped to a
        // Transfer, and it is bound to rxBinder under stateAccept so onResume can rebind. The
        // result is observed on the main thread.
        coreGalroTroApi.acceptTransfer(transfer.data.transferId, transfer.data.signature, fragmentState.paymentMethod?.token, fragmentState.transfer.data.acknowledgements)
            .toObservable()
            .subscribeOn(rxSchedulerFactory.api())
            .map(TransferResponseToTransfer)
            .compose(rxBinder.bind(this, fragmentState.stateAccept))
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }

    /**
     * Results are routed by request code, and super is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DayOfEventScreen.TransferAccept.REQUEST_VERIFICATION_CODE) {
            handleVerifyResponse(resultCode, data)
        } else if (requestCode == DayOfEventScreen.TransferAccept.REQUEST_PAYMENT_ADD) {
            handleAddResponse(resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleVerifyResponse(resultCode: Int, data: Intent?) {
        // A cancelled verification or one with no data does nothing; the send button keeps
        // whatever state the failed request left.
        if (resultCode == Activity.RESULT_OK && data != null) {
            recacheAndSubmitPurchase(data)
        }
    }

    private fun handleAddResponse(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The added method is given to the presenter only when present; setPaymentMethod(null)
            // then shows the add-payment prompt.
            val extra: PaymentMethod? = data?.getParcelableExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD")

            if (extra != null) {
                paymentMethodsPresenter.add(extra)
            }

            setPaymentMethod(extra)
        }
    }

    /**
     * Uses the verified verification code to submit the purchase.
     */
    private fun recacheAndSubmitPurchase(data: Intent) {
        // Pairs the returned code with the current payment method, runs RecachePaymentMethodFunc
        // on the API scheduler and hands the outcome to a fresh verifyCardObserver on the main
        // thread. A selected payment method is required here.
        val verificationCode = data.requireStringExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE")
        val paymentMethod = fragmentState.paymentMethod!!

        Observable.just(verificationCode to paymentMethod)
            .observeOn(rxSchedulerFactory.api())
            .flatMap(RecachePaymentMethodFunc(fragment = this))
            .observeOn(rxSchedulerFactory.main())
            .subscribe(verifyCardObserver)
    }

    /**
     * Logs out without a message and closes the screen.
     */
    private fun handleUnauthorized() {
        authController.logOut(showMessage = false)
        onNavigationClick()
    }

    override fun onNavigationClick() {
        navigator.back()
    }

    /**
     * Every field must be written in writeToParcel and read in createFromParcel in the same order.
     */
    data class State(
        var transfer: MyTicketsBuzzfeedContentTransferIncoming,
        var paymentMethod: PaymentMethod? = null,
        val changedAcknowledgements: MutableMap<String, Boolean> = mutableMapOf(),
        var stateAccept: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var paymentErrors: MutableList<ApiError> = mutableListOf(),
        var acknowledgementsError: String? = null,
        var showUnacknowledgedRequiredAcknowledgementsError: Boolean = false
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State {
                // Read order mirrors writeToParcel: transfer, payment method, acknowledgement map,
                // stateAccept, payment errors, acknowledgement error, then the required flag.
                // Transfer and stateAccept must be non-null.
                val transfer: MyTicketsBuzzfeedContentTransferIncoming = parcel.readParcelable(State::class.java.classLoader)!!
                val paymentMethod: PaymentMethod? = parcel.readParcelable(State::class.java.classLoader)
                val changedAcknowledgements = mutableMapOf<String, Boolean>()
                // The map is a count followed by key and int pairs; {a=true, b=false} is stored as
                // 2, "a", 1, "b", 0.
                repeat(parcel.readInt()) {
                    changedAcknowledgements[parcel.readString()!!] = parcel.readInt() != 0
                }
                val stateAccept: RxBinder.StateCallbackIdHolder = parcel.readParcelable(State::class.java.classLoader)!!

                val paymentErrors = mutableListOf<ApiError>()
                // The errors are stored as a count followed by each parcelable, and every entry
                // must be non-null.
                repeat(parcel.readInt()) {
                    paymentErrors += parcel.readParcelable<ApiError>(State::class.java.classLoader)!!
                }

                val acknowledgementsError = parcel.readString()
                // The boolean is stored as an int, 1 for true and 0 for false.
                val showUnacknowledgedRequiredAcknowledgementsError = parcel.readInt() != 0

                return State(transfer, paymentMethod, changedAcknowledgements, stateAccept, paymentErrors, acknowledgementsError, showUnacknowledgedRequiredAcknowledgementsError)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 to mark that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(transfer, flags)
            parcel.writeParcelable(paymentMethod, flags)

            parcel.writeInt(changedAcknowledgements.size)
            changedAcknowledgements.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(if (it.value) 1 else 0)
            }

            parcel.writeParcelable(stateAccept, flags)
            parcel.writeInt(paymentErrors.size)
            paymentErrors.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeString(acknowledgementsError)
            parcel.writeInt(if (showUnacknowledgedRequiredAcknowledgementsError) 1 else 0)
        }
    }

    companion object {

        /**
         * Used as the log tag for the error controller and the verify-card observer.
         */
        const val TAG = "TransferAcceptFragment"

        private const val EXTRA_TRANSFER = "EXTRA_TRANSFER"

        /**
         * Puts the transfer in the arguments under EXTRA_TRANSFER, where createInitialState reads
         * it.
         */
        @JvmStatic
        fun newInstance(transfer: MyTicketsBuzzfeedContentTransferIncoming): TransferAcceptFragment {
            return TransferAcceptFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_TRANSFER, transfer) }
            }
        }
    }
}
