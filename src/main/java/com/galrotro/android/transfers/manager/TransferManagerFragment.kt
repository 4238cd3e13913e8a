/*
 * Shows an event's ticket groups in a rounded bottom sheet and lets the user open transfer details
 * for a ticket. The arguments bundle from create becomes the view model's initial State, and on
 * each state change invalidate pushes that state into the Epoxy controller that feeds the
 * RecyclerView. Clicks on an item add a TransferDetailsFragment to the parent fragment manager.
 * Items becoming visible are reported to the view model for analytics.
 */
package com.galrotro.android.transfers.manager

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.android.parcel.Parcelize

/**
 * A bottom sheet dialog that shows a list of tickets that can be transferred.
 */
class TransferManagerFragment : SgMvRxBottomSheetDialogFragment() {

    /**
     * Stored under MvRx.KEY_ARG by create and read back by the secondary constructor of
     * TransferManagerViewModel.State.
     */
    @Parcelize
    data class Args(
        val event: Event,
        val ticketGroups: List<TicketGroup>,
    ) : Parcelable

    private val viewModel: TransferManagerViewModel by fragmentViewModel()

    private val transfersRecyclerView: RecyclerView by findViewLazy(R.id.transfers_recycler_view)

    /**
     * Built with the fragment, before any view exists; its adapter is attached to the list only in
     * onViewCreated.
     */
    private val transferManagerController = TransferManagerController(::onItemClick, ::onItemShow)

    override fun getTheme(): Int = R.style.SgBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedCornerBottomSheetDialog(requireContext())
    }

    /**
     * MvRx calls this whenever state changes; setData hands the event and groups to the
     * controller, which rebuilds its item models from them.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            transferManagerController.setData(state.event, state.ticketGroups)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.sg_transfer_manager_fragment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        transfersRecyclerView.layoutManager = LinearLayoutManager(context)
        transfersRecyclerView.adapter = transferManagerController.adapter

        // Epoxy visibility callbacks are not dispatched for this list unless a tracker is attached
        // to it.
        EpoxyVisibilityTracker().attach(transfersRecyclerView)
    }

    /**
     * Called when a ticket is clicked to open its transfer details.
     */
    private fun onItemClick(
        event: Event,
        ticket: Ticket,
    ) {
        val fragment = TransferDetailsFragment.create(
            event = event,
            ticket = ticket,
        )
        // Added without a container view, under TransferDetailsFragment.TAG, to the parent's
        // manager, so the details screen does not live inside this sheet's child fragments.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.add(fragment, TransferDetailsFragment.TAG)
        transaction.commit()
    }

    /**
     * Called when a ticket item becomes visible.
     */
    private fun onItemShow(
        event: Event,
        ticket: Ticket,
    ) {
        viewModel.onItemShow(event, ticket)
    }

    companion object {
        fun create(
            event: Event,
            ticketGroups: List<TicketGroup>,
        ) = TransferManagerFragment().apply {
            // The key must be MvRx.KEY_ARG so the view model factory's viewModelContext.args() can
            // find the Args.
            arguments = bundleOf(
                MvRx.KEY_ARG to Args(
                    event = event,
                    ticketGroups = ticketGroups,
                ),
            )
        }
    }
}
