/*
 * Drives a screen that reviews and sends a ticket transfer, as a MvRx view model whose state moves
 * between Loading, Summary, Sent and Failure. On creation it loads the event's transfer summary
 * together with the user's payout methods and turns the combined result into an editable Summary.
 * The edit handlers change the chosen quantity option and price only while the state is a Summary,
 * and otherwise leave it alone. onSend reads that Summary, builds a TransferRequest, switches to
 * Loading and then settles on Sent or Failure from the repository's answer. The companion builds
 * the first state from fragment arguments and finds the Dagger component that supplies the
 * collaborators.
 */
package com.galrotro.android.transfers.summary

import androidx.annotation.StringRes
import arrow.core.None
import arrow.core.Option
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.TransferSummaryAnalytics.TransfersSummaryEditItemType
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.TransferSummaryAnalytics.TransfersSummaryEditTicketType
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.TransferSummaryAnalytics.TransfersSummaryTicketType
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost
import com.galrotro.android.ui.utilities.ComponentProviderUtils
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodStatus
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal

/**
 * Only the initial state is assisted; every other dependency comes from the component that the
 * companion's injectorProvider finds.
 */
class TransferSummaryViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val payoutMethodController: PayoutMethodController,
    private val transfersRepository: TransfersRepository,
    private val transfersListener: TransfersListener,
    private val schedulerFactory: RxSchedulerFactory2,
    private val actionTracker: TransferSummaryAnalytics,
    private val logger: Logger
) : SgMvRxViewModel<TransferSummaryViewModel.State, TransferSummaryViewModel.State>(initialState) {

    /**
     * The summary request starts as soon as the view model is built, so the screen first shows the
     * Loading state that initialState returns.
     */
    init {
        fetchSummary()
    }

    override fun buildUiModel(state: TransferSummaryViewModel.State): Async<TransferSummaryViewModel.State> {
        return Uninitialized
    }

    /**
     * The eventId, ticketIds and recipient are read once from the state at call time, and every
     * state this subscription produces is built from those captured values.
     */
    fun fetchSummary() {
        withState { state ->
            val summaryObservable = transfersRepository
                .transfersEventSummary(state.eventId, state.ticketIds)
                .toObservable()

            // Start with None so the summary can be combined before payout methods arrive
            val payoutMethodsObservable = payoutMethodController
                .payoutMethods()
                .toV2()
                .startWith(None)

            // The combined stream emits only after the summary has arrived, and again on every
            // payout method emission. The first emission builds a Summary at the first quantity
            // option and a zero price; a later one keeps the user's quantity and price.
            var firstLoading: State? = null
            // The stream is subscribed on the api scheduler, and execute passes each Async to the
            // reducer with the current state as this.
            Observables.combineLatest(summaryObservable, payoutMethodsObservable)
                .subscribeOn(schedulerFactory.api())
                .execute { response ->
                    when (response) {
                        is Uninitialized, is Loading -> State.Loading(
                            eventId = state.eventId,
                            ticketIds = state.ticketIds,
                            recipient = state.recipient
                        )

                        is Success -> {
                            // On Success the value is a pair of the summary response and the
                            // payout Option, which starts as None and later holds the loaded list.
                            val (summary, payoutMethods) = response()!!
                            // A later emission only updates the Summary's payout methods; any other
                            // state after the first Summary (a send in progress or its result) stays.
                            if (this is State.Summary) return@execute copy(payoutMethods = payoutMethods)
                            // firstLoading is a local that this subscription's reducer captures,
                            // and it is compared by identity. A Loading set by onSend is a new
                            // instance, so it counts as a different state here even if its fields
                            // match the first one.
                            if (firstLoading != null && firstLoading !== this) return@execute this
                            firstLoading = this
                            // The first Summary picks the first quantity option and a zero price.
                            // At send time, a zero price becomes no price.
                            State.Summary(
                                event = summary.event!!,
                                eventId = state.eventId,
                                ticketIds = state.ticketIds,
                                recipient = state.recipient,
                                payoutMethods = payoutMethods,
                                quantityOptions = summary.quantityOptions!!,
                                quantityOption = summary.quantityOptions!!.first(),
                                pricePerTicket = 0.toBigDecimal()
                            )
                        }

                        is Fail -> State.Failure(
                            eventId = state.eventId,
                            ticketIds = state.ticketIds,
                            recipient = state.recipient,
                            message = null,
                            errorRes = R.string.sg_error_network_issue_short
                        )
                    }
                }
        }
    }

    /**
     * This does nothing unless the current state is a Summary, so a send cannot start while
     * loading, after a failure or after a send.
     */
    fun onSend() {
        withState { state ->
            if (state !is State.Summary) return@withState

            // The ticket ids and quantity come from the selected quantity option, not from the ids
            // the screen was opened with. Only one of id, email and phone is filled for the
            // recipient kinds handled below.
            val transferRequest = TransferRequest(
                recipientId = state.recipient.recipientId(),
                recipientEmail = state.recipient.recipientEmail(),
                recipientPhone = state.recipient.recipientPhone(),
                ticketIds = state.quantityOption.ticketIds,
                quantity = state.quantityOption.quantity,
                pricePerTicket = state.pricePerTicket.pricePerTicket(),
            )
            // This switches to Loading before the request goes out. From then on, further payout
            // method emissions in fetchSummary leave this state as it is.
            setState { State.Loading(state.event.id, state.ticketIds, state.recipient) }

            transfersRepository
                .sendTransfer(transferRequest)
                .subscribeOn(schedulerFactory.api())
                .toObservable()
                .subscribe(
                    GalroTroSubscriber2
                        .builder<TransferResponse>(TAG, logger)
                        .onApiErrorsWithErrors(consumeError = true) { _, errors ->
                            setState {
                                // For API errors, only the first error's message is shown, and it
                                // is null if the list is empty. errorRes keeps its default of 0.
                                State.Failure(
                                    eventId = state.event.id,
                                    ticketIds = state.ticketIds,
                                    recipient = state.recipient,
                                    message = errors.firstOrNull()?.message,
                                )
                            }
                        }
                        .onNext {
                            // The listener is told about the change only after the state has
                            // become Sent.
                            setState { State.Sent(state.event.id, state.ticketIds, state.recipient) }
                            transfersListener.onTransfersChanged()
                        }
                        .onError(consumeError = true) { t: Throwable ->
                            setState {
                                // Other errors keep the throwable's message, which may be null.
                                State.Failure(
                                    eventId = state.event.id,
                                    ticketIds = state.ticketIds,
                                    recipient = state.recipient,
                                    message = t.message,
                                )
                            }
                        }
                        .build()
                )
        }
    }

    /**
     * Tracking happens inside the reducer, so an edit is recorded only when the state is a
     * Summary. In any other state the call is ignored and nothing is tracked.
     */
    fun onQuantityOptionChanged(quantityOption: TransfersEventSummaryResponse.QuantityOption) = setState {
        if (this is State.Summary) {
            actionTracker.trackTransfersSummaryEditSuccess(
                eventId = eventId,
                quantity = TransfersSummaryEditItemType.QUANTITY,
                ticket = TransfersSummaryEditTicketType.TICKET
            )

            copy(quantityOption = quantityOption)
        } else {
            this
        }
    }

    /**
     * This returns to the same first option that the initial Summary picked, and it is tracked as
     * a quantity edit.
     */
    fun onQuantityOptionReset() = setState {
        if (this is State.Summary) {
            actionTracker.trackTransfersSummaryEditSuccess(
                eventId = eventId,
                quantity = TransfersSummaryEditItemType.QUANTITY,
                ticket = TransfersSummaryEditTicketType.TICKET
            )

            copy(quantityOption = quantityOptions.first())
        } else {
            this
        }
    }

    /**
     * Any value is stored here, including values below 1. The filter is applied only when the
     * request is built in onSend.
     */
    fun onPricePerTicketChanged(pricePerTicket: BigDecimal) = setState {
        if (this is State.Summary) {
            actionTracker.trackTransfersSummaryEditSuccess(
                eventId = eventId,
                quantity = TransfersSummaryEditItemType.PRICE,
                ticket = TransfersSummaryEditTicketType.TICKET
            )

            copy(pricePerTicket = pricePerTicket)
        } else {
            this
        }
    }

    /**
     * These handlers only read eventId, which every State variant has, so they track in any state.
     */
    fun onShow() = withState {
        actionTracker.trackTransfersSummaryShow(
            eventId = it.eventId,
            ticket = TransfersSummaryTicketType.TICKET
        )
    }

    fun onRecipientEditStart() = withState {
        actionTracker.trackTransfersSummaryEditStart(
            eventId = it.eventId,
            recipient = TransfersSummaryEditItemType.RECIPIENT,
            ticket = TransfersSummaryEditTicketType.TICKET
        )
    }

    fun onQuantityEditStart() = withState {
        actionTracker.trackTransfersSummaryEditStart(
            eventId = it.eventId,
            recipient = TransfersSummaryEditItemType.QUANTITY,
            ticket = TransfersSummaryEditTicketType.TICKET
        )
    }

    fun onPriceEditStart() = withState {
        actionTracker.trackTransfersSummaryEditStart(
            eventId = it.eventId,
            recipient = TransfersSummaryEditItemType.PRICE,
            ticket = TransfersSummaryEditTicketType.TICKET
        )
    }

    /**
     * Only a User recipient yields an id. Email and phone recipients give null here.
     */
    private fun Recipient.recipientId(): Long? = (this as? Recipient.User)?.user?.id

    /**
     * Both the plain Email and the Local Email forms provide the address. Every other kind gives
     * null.
     */
    private fun Recipient.recipientEmail(): String? = when (this) {
        is Recipient.Email -> address
        is Recipient.Local.Email -> address
        else -> null
    }

    private fun Recipient.recipientPhone(): String? = when (this) {
        is Recipient.Phone -> number
        is Recipient.Local.Phone -> number
        else -> null
    }

    // Prices below 1 are sent without a price
    private fun BigDecimal.pricePerTicket(): BigDecimal? {
        // The comparison uses compareTo, so scale does not matter: 1.00 is kept, 0.50 becomes null
        // and 25 is sent as 25.
        return this.takeIf { it >= 1.toBigDecimal() }
    }

    /**
     * Every variant carries eventId, ticketIds and recipient, so each transition can be built from
     * whatever state came before it.
     */
    sealed class State : MvRxState {
        abstract val ticketIds: Set<String>
        abstract val eventId: Long
        abstract val recipient: Recipient

        data class Loading(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
        ) : State()

        data class Summary(
            val event: Event,
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            val payoutMethods: Option<List<PayoutMethod>>,
            val quantityOptions: List<TransfersEventSummaryResponse.QuantityOption>,
            val quantityOption: TransfersEventSummaryResponse.QuantityOption,
            val pricePerTicket: BigDecimal,
        ) : State() {
            /**
             * This is false while payout methods are None, which is how they start. Once loaded,
             * it is true only if at least one method has ACTIVE status, so an empty list also
             * gives false.
             */
            val hasActivePayoutMethod: Boolean
                get() = payoutMethods.fold(
                    { false },
                    { it.any { payoutMethod -> payoutMethod.status == PayoutMethodStatus.ACTIVE } }
                )
        }

        data class Sent(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient
        ) : State()

        /**
         * errorRes defaults to 0. Send failures rely on message, while a failed summary load sets
         * errorRes and leaves message null.
         */
        data class Failure(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            val message: String?,
            @StringRes val errorRes: Int = 0
        ) : State()
    }

    /**
     * Dagger generates this factory, and create supplies the assisted initial state.
     */
    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, State, TransferSummaryViewModel> {
        override fun create(initialState: State): TransferSummaryViewModel
    }

    /**
     * For a fragment context, the host is taken from the fragment's parent component. Otherwise
     * the activity is cast to TransferSummaryHost, and this cast throws if the activity does not
     * implement it.
     */
    companion object :
        SgMvRxViewModelFactory<State, State, TransferSummaryViewModel, TransferSummaryComponent, Factory>(
            useSubcomponent = true,
            injectorProvider = { viewModelContext ->
                when (viewModelContext) {
                    is FragmentViewModelContext ->
                        ComponentProviderUtils.requireParentComponent<TransferSummaryHost>(viewModelContext.fragment)
                    else -> viewModelContext.activity as TransferSummaryHost
                }.transferSummaryComponent()
            }
        ) {

        val TAG = TransferSummaryViewModel::class.java.name

        // The first state is always Loading, built from TransferSummaryFragment.Args.
        override fun initialState(viewModelContext: ViewModelContext, injector: TransferSummaryComponent): State {
            val args = viewModelContext.args<TransferSummaryFragment.Args>()

            return State.Loading(
                eventId = args.eventId,
                ticketIds = args.ticketIds,
                recipient = args.recipient
            )
        }
    }

    /**
     * The second parameter of each edit call names which item was edited, whatever that parameter
     * is called.
     */
    interface TransferSummaryAnalytics {
        fun trackTransfersSummaryShow(
            eventId: Long,
            ticket: TransfersSummaryTicketType
        )

        fun trackTransfersSummaryEditStart(
            eventId: Long,
            recipient: TransfersSummaryEditItemType,
            ticket: TransfersSummaryEditTicketType
        )

        fun trackTransfersSummaryEditSuccess(
            eventId: Long,
            quantity: TransfersSummaryEditItemType,
            ticket: TransfersSummaryEditTicketType
        )

        enum class TransfersSummaryEditItemType {
            QUANTITY,
            PRICE,
            RECIPIENT
        }

        enum class TransfersSummaryEditTicketType {
            TICKET
        }

        enum class TransfersSummaryTicketType {
            TICKET
        }
    }
}
