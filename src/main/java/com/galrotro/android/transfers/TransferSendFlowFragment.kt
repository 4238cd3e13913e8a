/*
 * Hosts the ticket-send flow in a rounded bottom sheet whose screens are child fragments on a back
 * stack. On first creation it adds the recipient screen for the event and ticket IDs read from its
 * arguments. Back presses pop child screens while more than one is present. It also acts as the
 * bridge for a payout method screen, popping that screen whether it is closed or a method is
 * picked.
 */
package com.galrotro.android.transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialogFragment
import com.galrotro.api.model.sales.PayoutMethod

internal class TransferSendFlowFragment : RoundedCornerBottomSheetDialogFragment(),
    PayoutMethodFragment.PayoutMethodFragmentBridge {
    override fun onCreateDialog(savedInstanceState: Bundle?): RoundedCornerBottomSheetDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The Boolean result reports what happened: with two or more child fragments it pops
            // one and returns true; with a single child it returns false without popping.
            onBackPressListener = {
                (childFragmentManager.fragments.count() > 1).apply {
                    if (this) childFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_transfer_send_flow_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong gives 0 for a missing key, so only a null arguments bundle or restored state
        // skips adding the recipient screen.
        if (savedInstanceState == null) arguments?.getLong(ARG_EVENT_ID)?.let { eventId ->
            val ticketIds = arguments?.getStringArray(ARG_TICKET_IDS)?.toSet() ?: emptySet()
            val fragment = TransferRecipientFragment.create(eventId, ticketIds)

            childFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, fragment, TAG)
                .addToBackStack(TAG)
                .commit()
        }
    }

    /**
     * The payout method screen added by the summary closes back to the summary, which sees a new
     * method through the payout method store.
     */
    override fun onClosePayouts() {
        childFragmentManager.popBackStack()
    }

    /**
     * The chosen method itself is not used here; popping only returns to the previous screen.
     */
    override fun onPayoutSelected(method: PayoutMethod) {
        childFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_TICKET_IDS = "ticketIds"

        /**
         * Ticket IDs travel as a String array in the bundle, and onCreate turns them back into a
         * set.
         */
        fun create(eventId: Long, ticketIds: Set<String>): TransferSendFlowFragment {
            return TransferSendFlowFragment().apply {
                arguments = bundleOf(
                    ARG_EVENT_ID to eventId,
                    ARG_TICKET_IDS to ticketIds.toTypedArray()
                )
            }
        }

        val TAG: String = TransferSendFlowFragment::class.java.name
    }
}
