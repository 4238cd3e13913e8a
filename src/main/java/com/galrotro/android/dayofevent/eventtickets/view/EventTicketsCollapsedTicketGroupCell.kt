/*
 * Shows a collapsed ticket group row, with the section as the top text and row and seat joined as
 * the bottom text. A count icon sits beside them. The caller assigns ticketGroup, position and
 * colors, and optionally listener, then calls setData. setData hands the group and colors to the
 * nested icon view.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.DayOfEventUiUtils
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.tickets.TicketMeta

public class EventTicketsCollapsedTicketGroupCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public lateinit var ticketGroup: EventTicketGroup
    /**
     * Defaults to a no-op, so a tap before a real listener is assigned does nothing.
     */
    public var listener: (EventTicketGroup) -> Unit = {}
    public lateinit var position: Position
    public lateinit var colors: Colors

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_cell)
        setTransitionGroupCompat(true)
    }

    fun setData() {
        // Both listener and ticketGroup are read at tap time, so replacing either after setData
        // still takes effect.
        setOnClickListener {
            listener(ticketGroup)
        }

        findViewById<EventTicketsCollapsedTicketGroupIcon>(R.id.icon).setData(ticketGroup, colors)

        val ticketMeta = ticketGroup.ticketMeta
        // Each lookup may yield null when the meta has no usable entry of that type.
        val section: String? = ticketMeta.displayValue(TicketMeta.Type.SECTION)
        val row: String? = ticketMeta.displayValue(TicketMeta.Type.ROW)
        val seat: String? = ticketMeta.displayValue(TicketMeta.Type.SEAT)

        findViewById<TextView>(R.id.top_text).setTextOrGoneIfEmpty(section)
        // Row and seat are combined by formatDotSeparated into a single bottom line.
        findViewById<TextView>(R.id.bottom_text).setTextOrGoneIfEmpty(DayOfEventUiUtils.formatDotSeparated(resources, row, seat))

        // Assigned last, picking the ripple for this cell's position.
        background = position.toRipple(context)
    }
}
