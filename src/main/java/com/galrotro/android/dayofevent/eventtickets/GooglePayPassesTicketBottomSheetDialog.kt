/*
 * Uses the same sheet layout and list setup as the group picker, but each row is a ticket from a
 * single EventTicketGroup. The constructor wires the list once. setData then rebuilds all rows
 * from group.tickets in order, followed by an optional add-all row. Clicks on a ticket row or the
 * add-all row go back to the caller's lambdas.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.epoxy.addTo
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.isNotNullOrEmpty

internal class GooglePayPassesTicketBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {

    private val epoxyController: SimpleEpoxyController
    private val recyclerView: RecyclerView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, null)

        recyclerView = view.findViewById(R.id.recycler_view)

        epoxyController = NoDuplicateSimpleEpoxyController()
        recyclerView.apply {
            // Turning off nested scrolling keeps the list's scrolls from being passed on to
            // parents such as the sheet.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The 8 dp spacing is converted to pixels for the current display density.
            addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))

            adapter = epoxyController.adapter
        }

        setContentView(view)
    }

    fun setData(
        group: EventTicketGroup,
        multiUrl: String?,
        onTicketClick: (EventTicket) -> Unit,
        onMultiClick: (multiUrl: String) -> Unit,
    ) {
        val epoxyModels: MutableList<EpoxyModel<*>> = mutableListOf()

        // Rows follow the order of group.tickets and are keyed by ticket id, so tickets in one
        // group need distinct ids.
        group.tickets.forEach {
            SelectTicketCellModel_().id(it.id).ticket(it).onClick(onTicketClick).addTo(epoxyModels)
        }

        // Skipped when multiUrl is null or empty; when it is present, the multi row is the last
        // row.
        if (multiUrl.isNotNullOrEmpty()) {
            SelectMultiCellModel_().id("multi_url").multiUrl(multiUrl).onMultiClick(onMultiClick).addTo(epoxyModels)
        }

        // The model list is replaced, not appended to, so calling setData again shows only the new
        // group.
        epoxyController.setModels(epoxyModels)
    }
}
