/*
 * Renders one collapsed pass row for an EventTicketGroup. The caller assigns ticketGroup and
 * position, then calls onChanged. onChanged picks an icon pair by pass type and fills the
 * quantity, label and body texts from the group. It then applies a ripple background chosen by
 * position. A tap on the row forwards the current group to listener.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.tickets.TicketMeta

public class EventTicketsCollapsedPassesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before onChanged runs or the row is tapped, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var ticketGroup: EventTicketGroup
    /**
     * Read only at the end of onChanged, where it selects the ripple background.
     */
    lateinit var position: Position
    public var listener: EventTicketsEpoxyTransformer.Listener? = null

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_passes_view)

        setTransitionGroupCompat(true)

        // 60 is in dp, converted to pixels for this context's screen density.
        minHeight = 60.dpToPx(context)

        setOnClickListener {
            // ticketGroup is read when the tap happens, so the group set most recently is the one
            // reported.
            listener?.onItemTapped(ticketGroup)
        }
    }

    public fun onChanged() {
        // PARKING and CLUB each get their own icon and background pair, and every other pass type
        // falls back to the default pair.
        val (icon, bg) = when (ticketGroup.passType) {
            EventTicketGroup.PassType.PARKING -> R.drawable.sg_ic_passes_parking to R.drawable.sg_ic_passes_parking_bg
            EventTicketGroup.PassType.CLUB -> R.drawable.sg_ic_passes_club to R.drawable.sg_ic_passes_club_bg
            else -> R.drawable.sg_ic_passes_default to R.drawable.sg_ic_passes_default_bg
        }

        findViewById<ImageView>(R.id.icon).setVectorDrawable(icon)
        findViewById<ImageView>(R.id.icon_bg).setVectorDrawable(bg)

        // The string is never empty, for example a quantity of 3 gives "3x".
        findViewById<TextView>(R.id.quantity).setTextOrGoneIfEmpty("${ticketGroup.quantity}x")

        val meta = ticketGroup.ticketMeta
        // Only the first PASS_TITLE entry is used, and this is null when there is none.
        val titleText = meta.firstOrNull { it.type == TicketMeta.Type.PASS_TITLE }

        findViewById<TextView>(R.id.label).setTextOrGoneIfEmpty(titleText?.value)

        // The title, when present, is shown in the label and skipped in the body
        val nonTitleTexts =
            meta.dotSeparated(indexStart = if (titleText == null) 0 else 1)

        findViewById<TextView>(R.id.body).setTextOrGoneIfEmpty(nonTitleTexts)

        // Set again on every call, so a reused view takes the background for its current position.
        background = position.toRipple(context)
    }
}
