/*
 * Shows ticket groups in a rounded-corner bottom sheet as ViewPdfCell buttons in a vertical
 * RecyclerView fed by an Epoxy controller. The constructor builds and wires the list once; setData
 * then replaces the rows and routes each row's tap to the caller's callback.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx

internal class ViewPdfBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    private val recyclerView: RecyclerView

    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        // With a null parent, the inflated root's own layout_ attributes are not applied until
        // setContentView attaches it.
        val root = LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_view, null)

        recyclerView = root.findViewById(R.id.recycler_view)

        // Nested scrolling is off so the list does not pass its scrolls on to the enclosing sheet.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false,
        )

        recyclerView.addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))

        recyclerView.adapter = epoxyController.adapter

        setContentView(root)
    }

    /**
     * Each call replaces every row, and an empty list leaves the sheet with none. Rows are keyed
     * by group id so Epoxy can match them across calls.
     */
    public fun setData(ticketGroups: List<EventTicketGroup>, onTicketGroupClick: (EventTicketGroup) -> Unit) {
        epoxyController.setModels(
            ticketGroups.map {
                ViewPdfCellModel_()
                    .id(it.id)
                    .ticketGroup(it)
                    .onClick { onTicketGroupClick(it) }
            },
        )
    }
}
