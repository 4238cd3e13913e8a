/*
 * Shows a rounded bottom sheet that lists ticket groups in a vertical Epoxy-driven list, with an
 * optional add-all row. The constructor inflates the layout and wires the list once. Each setData
 * call then rebuilds the whole list: one row per group, followed by the multi row. Row clicks go
 * back to the caller through the passed lambdas.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.epoxy.addTo
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.isNotNullOrEmpty

internal class GooglePayPassesBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {

    private val epoxyController: SimpleEpoxyController
    private val recyclerView: RecyclerView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, null)

        // The view is inflated with no parent, so it is looked up here and attached to the dialog
        // later by setContentView.
        recyclerView = view.findViewById(R.id.recycler_view)

        epoxyController = NoDuplicateSimpleEpoxyController()
        recyclerView.apply {
            // Keeps the list from passing its scrolls on to nested-scrolling parents such as the
            // sheet.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // 8 dp is converted to pixels for this context's display density before it reaches the
            // decoration.
            addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))

            adapter = epoxyController.adapter
        }

        setContentView(view)
    }

    fun setData(
        groups: List<EventTicketGroup>,
        multiUrl: String?,
        onTicketGroupClick: (EventTicketGroup) -> Unit,
        onMultiPassClicked: (String) -> Unit,
    ) {
        val epoxyModels: MutableList<EpoxyModel<*>> = mutableListOf()

        groups.forEach {
            // The group id becomes the Epoxy row id, which keeps rows stable across repeated
            // setData calls.
            SelectTicketGroupCellModel_().id(it.id).ticketGroup(it).onClick(onTicketGroupClick).addTo(epoxyModels)
        }

        // The multi row is added only for a non-null, non-empty URL, and it always comes after
        // every group row.
        if (multiUrl.isNotNullOrEmpty()) {
            SelectTicketMultiCellModel_().id("multi_url").multiUrl(multiUrl).onClick(onMultiPassClicked).addTo(epoxyModels)
        }

        // Replaces the previous models; with no groups and no URL, the sheet shows an empty list.
        epoxyController.setModels(epoxyModels)
    }
}
