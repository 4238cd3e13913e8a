/*
 * Renders one ticket as a clickable card showing its section, row and seat, each as a label and a
 * value. The constructor inflates the layout and sets the ripple. Each onChanged call rebinds the
 * click handler and ripple, copies the three seat fields from ticket.meta into six text views, and
 * passes ticket and colors to the ad hoc information view. ticket, ticketGroup and colors are
 * lateinit and must be set before onChanged runs.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.tickets.TicketMeta

class EventTicketsBarcodeRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EventTicketsCard(context, attrs, defStyleAttr) {

    override var brightnessModeEnabled: Boolean = false
    override lateinit var ticket: EventTicket
    lateinit var ticketGroup: EventTicketGroup
    override lateinit var colors: Colors
    override lateinit var displayMode: EventTicketGroup.DisplayMode
    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)
    /**
     * The tap handler reads ticket and ticketGroup when the tap happens, so values reassigned
     * after binding are passed; the default is a no-op.
     */
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }

    override val eventTicketMsvView: EventTicketMsv
        get() = findViewById(R.id.event_ticket_msv)

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_rectangle_ticket_view)?.inject(this)
        setTransitionGroupCompat(true)

        // ripple to represent its clickable
        foreground = DrawableUtil.getDefaultRipple(context, false)
    }

    /**
     * Calls the base behaviour first, then binds this card's own views.
     */
    override fun onChanged() {
        super.onChanged()

        // update click listener
        setOnClickListener { ticketCardClickListener(ticket, ticketGroup) }

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // set section/row/seat labels + numbers
        ticket.meta.run {
            // first throws NoSuchElementException when meta has no SECTION entry, and with
            // duplicates only the earliest is shown; for a SECTION entry with label "Sec" and
            // value "101", the header reads Sec and the number reads 101.
            val section = first { it.type == TicketMeta.Type.SECTION }
            findViewById<TextView>(R.id.section_header_text).text = section.label
            findViewById<TextView>(R.id.section_number_text).text = section.value

            // Same rule for ROW; a missing row throws after the section texts are already set.
            val row = first { it.type == TicketMeta.Type.ROW }
            findViewById<TextView>(R.id.row_header_text).text = row.label
            findViewById<TextView>(R.id.row_number_text).text = row.value

            // Same rule for SEAT; if any lookup throws, the ad hoc information below is not
            // refreshed.
            val seat = first { it.type == TicketMeta.Type.SEAT }
            findViewById<TextView>(R.id.seat_header_text).text = seat.label
            findViewById<TextView>(R.id.seat_number_text).text = seat.value
        }

        // Reached only after all three lookups succeed.
        findViewById<EventTicketsAdHocInformation>(R.id.ad_hoc_info).setData(ticket, colors)
    }
}
