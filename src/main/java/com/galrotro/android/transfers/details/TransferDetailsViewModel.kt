/*
 * Backs a transfer details screen. State holds the event and ticket from the fragment arguments,
 * and the UI model passes them through unchanged. A cancel call records its outcome in state, and
 * a show call reports the ticket status to analytics. The companion factory finds a
 * TransferDetailsHost component, looking first in the fragment chain, then the fragment's host,
 * then its activity, and gets from it the component that builds this view model.
 */
package com.galrotro.android.transfers.details

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.transfers.TransferType

class TransferDetailsViewModel constructor(
    initialState: State,
    private val galroTroApi: CoreGalroTroApi,
    private val transfersListener: TransfersListener,
    private val schedulerFactory: RxSchedulerFactory2,
    private val actionTracker: TransferDetailsAnalytics,
) : SgMvRxViewModel<TransferDetailsViewModel.State, TransferDetailsViewModel.UiModel>(initialState) {
    /**
     * cancelled stays Uninitialized until cancelTransfer runs, then follows the Async states of
     * the request.
     */
    data class State(
        val event: Event,
        val ticket: Ticket,
        val cancelled: Async<Boolean> = Uninitialized
    ) : MvRxState {
        /**
         * Builds state from the fragment arguments, so cancelled keeps its Uninitialized default.
         */
        constructor(args: TransferDetailsFragment.Args) : this(args.event, args.ticket)
    }

    data class UiModel(
        val event: Event,
        val ticket: Ticket
    )

    interface TransferDetailsAnalytics {
        fun trackTransfersDetailsShow(status: Ticket.Status?)
    }

    /**
     * Always returns Success, because the model only copies fields already in state and has
     * nothing to load.
     */
    override fun buildUiModel(state: State): Async<UiModel> = Success(
        UiModel(
            event = state.event,
            ticket = state.ticket
        )
    )

    fun cancelTransfer() = withState {
        // A ticket without a transferId makes this a no-op: no request is sent and state is
        // unchanged.
        it.ticket.transferId?.let { transferId ->
            galroTroApi.cancelTransfer(transferId)
                .toV2()
                .subscribeOn(schedulerFactory.api())
                .map { it.transfer?.status?.type == TransferType.CANCELED }
                .execute {
                // execute runs this reducer for Loading as well as for the final Success or Fail,
                // so listeners are told of a change more than once per call.
                transfersListener.onTransfersChanged()
                copy(cancelled = it)
            }
        }
    }

    fun onShow() = withState {
        // The status may be null and is passed on as is.
        actionTracker.trackTransfersDetailsShow(
            status = it.ticket.status
        )
    }

    interface Factory : SgMvRxViewModel.Factory<State, UiModel, TransferDetailsViewModel> {
        override fun create(initialState: State): TransferDetailsViewModel
    }

    companion object : SgMvRxViewModelFactory<State, UiModel, TransferDetailsViewModel, TransferDetailsComponent, Factory>(
        true,
        { viewModelContext: ViewModelContext ->
            when (viewModelContext) {
                is FragmentViewModelContext -> {
                    val fragment = viewModelContext.fragment
                    // Look for the host component in the fragment's parents, then its host, then its activity
                    var component: Any? = null
                    var current: Fragment? = fragment
                    // Stops at the first fragment whose component is a TransferDetailsHost;
                    // providers with other component types are passed over.
                    while (current != null) {
                        val candidate = (current as? ComponentProvider<*>)?.component
                        if (candidate is TransferDetailsHost) {
                            component = candidate
                            break
                        }
                        current = current?.parentFragment
                    }
                    // The host and activity are checked only if no fragment in the chain matched.
                    if (component == null) {
                        component = (fragment.host as? ComponentProvider<*>)?.component
                    }
                    if (component == null) {
                        component = (fragment.activity as? ComponentProvider<*>)?.component
                    }
                    // If nothing matched, this throws IllegalArgumentException with the message
                    // below.
                    requireNotNull(component) {
                        "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${TransferDetailsHost::class.simpleName}"
                    } as TransferDetailsHost
                }
                else -> (viewModelContext.activity as TransferDetailsHost)
            }.transferDetailsComponent()
        },
    )
}
