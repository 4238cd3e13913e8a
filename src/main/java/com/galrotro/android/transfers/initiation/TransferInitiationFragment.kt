/*
 * Shows an event's ticket groups through an Epoxy controller and redraws from the MvRx view
 * model's state. invalidate switches between the loading, success and failure groups and hands
 * each Loaded state to the controller. Item taps open the send flow or the details dialog on the
 * parent fragment manager and add a back stack entry for each. The fragment listens to the
 * parent's back stack from onCreate until onDestroy, and when it is on top again it fetches the
 * transfers again.
 */
package com.galrotro.android.transfers.initiation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import kotlinx.android.parcel.Parcelize

class TransferInitiationFragment : BaseMvRxFragment(), FragmentManager.OnBackStackChangedListener {

    private val viewModel: TransferInitiationViewModel by fragmentViewModel()
    /**
     * The controller gets bound references to showTransfer and showDetails, so item taps come back
     * into this fragment's navigation code.
     */
    private val controller: TransferInitiationController = TransferInitiationController(::showTransfer, ::showDetails)

    private val loadingGroup: Group by findViewLazy(R.id.loading_group)
    private val successGroup: Group by findViewLazy(R.id.success_group)
    private val failureGroup: Group by findViewLazy(R.id.failure_group)

    private val recyclerView: RecyclerView by findViewLazy(R.id.recycler_view)
    private val buttonLayoutDivider: View by findViewLazy(R.id.button_layout_divider)
    private val buttonLayout: View by findViewLazy(R.id.button_layout)
    private val skipButton: View by findViewLazy(R.id.skip_button)
    private val doneButton: View by findViewLazy(R.id.done_button)
    private val retryButton: View by findViewLazy(R.id.retry_button)

    /**
     * Lifecycle functions
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the parent manager, not the child one, because the dialogs
        // below are shown through parentFragmentManager.
        parentFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sg_transfer_initiation_fragment, container, false)
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = controller.getAdapter()

        // Once laid out, show the divider or elevate the buttons depending on whether the list can still scroll
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {

            // A value of 1 asks whether the list can still scroll down. If it can, the divider is
            // hidden and the buttons get 8dp of elevation. If all rows fit, the divider shows and
            // the elevation is 0.
            val canScrollVertically = recyclerView.canScrollVertically(1)
            buttonLayoutDivider.visibility = if (canScrollVertically) View.GONE else View.VISIBLE
            buttonLayout.elevation = if (canScrollVertically) 8f.dpToPx(requireContext()) else 0f

        } else {

            // Before the first layout, canScrollVertically has nothing to measure, so the same
            // check waits for the next layout pass.
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {

                    // The listener removes itself first, so the check runs only once and not on
                    // every later layout change.
                    view.removeOnLayoutChangeListener(this)

                    val canScrollVertically = view.canScrollVertically(1)
                    buttonLayoutDivider.visibility = if (canScrollVertically) View.GONE else View.VISIBLE
                    buttonLayout.elevation = if (canScrollVertically) 8f.dpToPx(requireContext()) else 0f
                }
            })

        }

        // Attaching the tracker lets the Epoxy models in this list receive visibility events.
        EpoxyVisibilityTracker().attach(recyclerView)

        skipButton.setOnClickListener { viewModel.onSkip(requireContext()) }
        doneButton.setOnClickListener { viewModel.onDone(requireContext()) }

        retryButton.setOnClickListener { viewModel.fetchTransfers() }

        // This runs each time the view is created, not just once for each fragment instance.
        viewModel.onShow()
    }

    override fun onDestroy() {
        parentFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    /**
     * Reloads the transfers whenever this fragment is back on top of the parent's fragments
     */
    override fun onBackStackChanged() {

        // Adding the send flow or details fragment makes that fragment the last one, so nothing is
        // fetched then. When it is popped, this fragment is last again and a fetch runs.
        val fragment = parentFragmentManager.fragments.last()
        if (fragment == this) {
            viewModel.fetchTransfers()
        }
    }

    /**
     * State update
     */

    override fun invalidate() {

        // Loading and Refreshing both show the loading group, so the list is hidden during a
        // refresh.
        withState(viewModel) { state ->
            when (state) {

                is TransferInitiationViewModel.State.Loading,
                is TransferInitiationViewModel.State.Refreshing -> {
                    loadingGroup.visibility = View.VISIBLE
                    successGroup.visibility = View.GONE
                    failureGroup.visibility = View.GONE
                }

                is TransferInitiationViewModel.State.Loaded -> {
                    loadingGroup.visibility = View.GONE
                    successGroup.visibility = View.VISIBLE
                    failureGroup.visibility = View.GONE

                    // The controller is updated only for Loaded states, so during loading or
                    // failure it keeps the last list it was given.
                    controller.state = state

                    // The check looks at every ticket in every group. One PENDING ticket anywhere
                    // is enough.
                    val hasPendingTransfers: Boolean = state
                        .ticketGroups
                        .flatMap { it.tickets }
                        .any { it.status == Ticket.Status.PENDING }

                    // This runs on every invalidate with a Loaded state, so each redraw calls
                    // onLoaded again for the same tickets.
                    state.ticketGroups
                        .flatMap { it.tickets }
                        .forEach { viewModel.onLoaded(it) }

                    // For example, if the groups hold tickets with statuses PENDING and another
                    // status, Done shows and Skip hides. With no PENDING ticket, only Skip shows.
                    skipButton.visibility = if (hasPendingTransfers) View.GONE else View.VISIBLE
                    doneButton.visibility = if (hasPendingTransfers) View.VISIBLE else View.GONE
                }

                is TransferInitiationViewModel.State.Failure -> {
                    loadingGroup.visibility = View.GONE
                    successGroup.visibility = View.GONE
                    failureGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Local functions
     */

    private fun showTransfer(event: Event, ticket: Ticket) {
        // The view model records the tap before the dialog is shown.
        viewModel.onItemClick(ticket)

        // The back stack entry means that popping the dialog fires onBackStackChanged, which then
        // fetches the transfers again.
        parentFragmentManager
            .beginTransaction()
            .addToBackStack(TransferSendFlowFragment.TAG)
            .let {
                TransferSendFlowFragment
                    .create(
                        eventId = event.id,
                        ticketIds = ticket.ticketIds.orEmpty().toSet(),
                    )
                    .show(it, TransferSendFlowFragment.TAG)
            }
    }

    private fun showDetails(event: Event, ticket: Ticket) {
        viewModel.onItemClick(ticket)

        parentFragmentManager
            .beginTransaction()
            .addToBackStack(TransferDetailsFragment.TAG)
            .let {
                // Unlike the send flow, which gets only ids, the details fragment gets the full
                // event and ticket objects.
                TransferDetailsFragment
                    .create(
                        event = event,
                        ticket = ticket,
                    )
                    .show(it, TransferDetailsFragment.TAG)
            }
    }

    /**
     * Nav Args
     */

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Args(
        val eventId: Long,
    ) : Parcelable

    companion object {

        /**
         * The tag is the fully qualified class name. It is exposed for callers that show or find
         * this fragment.
         */
        val TAG: String = TransferInitiationFragment::class.java.name

        /**
         * Args is stored under MvRx.KEY_ARG, the key MvRx reads when it builds the view model's
         * initial state, so eventId reaches the view model.
         */
        fun create(eventId: Long): TransferInitiationFragment {
            return TransferInitiationFragment()
                .apply {
                    arguments = bundleOf(
                        MvRx.KEY_ARG to Args(
                            eventId = eventId,
                        ),
                    )
                }
        }
    }
}
