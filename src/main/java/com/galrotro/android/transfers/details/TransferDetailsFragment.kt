/*
 * Shows a ticket transfer's details in a bottom sheet: an event summary, an Epoxy list of the
 * ticket's detail rows and a cancel control. The create factory stores event and ticket as Args
 * under MvRx.KEY_ARG for the fragment's view model. onViewCreated attaches the list adapter, wires
 * the cancel button to viewModel.cancelTransfer and then calls viewModel.onShow. From then on,
 * each invalidate re-renders the whole screen from TransferDetailsViewModel state, with the async
 * cancelled value driving the button, progress bar, snackbar and dismissal.
 */
package com.galrotro.android.transfers.details

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSummaryView
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import kotlinx.android.parcel.Parcelize

class TransferDetailsFragment : SgMvRxBottomSheetDialogFragment() {

    private val viewModel: TransferDetailsViewModel by fragmentViewModel()

    private val transferDetailsController = TransferDetailsController()

    private val snackbarLayout: ViewGroup by findViewLazy(R.id.snackbar_layout)
    private val transferSummaryView: TransferSummaryView by findViewLazy(R.id.transfer_summary_view)
    private val transfersRecyclerView: RecyclerView by findViewLazy(R.id.transfers_recycler_view)
    private val cancelLayout: ViewGroup by findViewLazy(R.id.cancel_layout)
    private val cancelButton: Button by findViewLazy(R.id.cancel_button)
    private val cancelProgressBar: ProgressBar by findViewLazy(R.id.cancel_progress_bar)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedCornerBottomSheetDialog(requireContext()).apply {
            // The sheet is set to expanded as soon as its behavior exists, so it opens at full
            // height rather than collapsed.
            onBottomSheetBehaviorCreated = { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun getTheme(): Int = R.style.SgBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sg_transfer_details_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transfersRecyclerView.layoutManager = LinearLayoutManager(context)
        // The controller's adapter is attached here, but its rows only appear once invalidate
        // assigns a ticket.
        transfersRecyclerView.adapter = transferDetailsController.adapter

        cancelButton.setOnClickListener {
            viewModel.cancelTransfer()
        }

        viewModel.onShow()
    }

    /**
     * Runs on every state change, so each branch sets both the button and the progress bar
     * explicitly instead of relying on what an earlier run left behind.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (state.cancelled) {
            Uninitialized -> {
                cancelButton.isEnabled = true
                cancelProgressBar.isGone = true
            }
            is Loading -> {
                // The button is disabled while a cancel request is in flight, so repeated taps
                // cannot start a second request.
                cancelButton.isEnabled = false
                cancelProgressBar.isVisible = true
            }
            is Success -> {
                cancelButton.isEnabled = true
                cancelProgressBar.isGone = true
                // A true result means the cancellation went through and the sheet closes; false
                // leaves it open with the button enabled again.
                if ((state.cancelled as Success<Boolean>).invoke()) {
                    dismiss()
                }
            }
            is Fail -> {
                cancelButton.isEnabled = true
                cancelProgressBar.isGone = true
                // Network failures surface as a long snackbar inside snackbar_layout, and the
                // button is enabled again so the user can retry.
                Snackbar.make(snackbarLayout, R.string.sg_error_network_issue, Snackbar.LENGTH_LONG).show()
            }
        }

        // The cancel row is shown only while the ticket is PENDING and hidden for every other
        // status.
        cancelLayout.isVisible = state.ticket.status == Ticket.Status.PENDING
        transferSummaryView.bind(state.event)
        // Assigning the ticket makes the controller request a model rebuild, so the detail rows
        // are rebuilt on each invalidate.
        transferDetailsController.ticket = state.ticket
    }

    @Parcelize
    data class Args(
        val event: Event,
        val ticket: Ticket,
    ) : Parcelable

    companion object {

        val TAG: String = TransferDetailsFragment::class.java.name

        fun create(event: Event, ticket: Ticket) =
            TransferDetailsFragment().apply {
                // MvRx.KEY_ARG is the key MvRx reads fragment arguments from when it builds view
                // model state, so Args must stay Parcelable.
                arguments = bundleOf(MvRx.KEY_ARG to Args(event, ticket))
            }
    }
}
