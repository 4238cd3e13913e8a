/*
 * Draws a ticket group badge: a ticket count over a ticket glyph on a masked squircle. setData
 * fills everything from the group and a Colors value. Each color string is parsed with
 * toColorIntOrNull. When parsing yields null, the glyph falls back to the brand primary color and
 * the squircle to partially transparent white.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setColorDrawable
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.domain.view.extensions.toColorIntOrNull

public class EventTicketsCollapsedTicketGroupIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_icon)
    }

    fun setData(ticketGroup: EventTicketGroup, colors: Colors) {
        // The count is tickets.size rather than quantity, for example two tickets show "2"; the
        // string is never empty.
        findViewById<TextView>(R.id.ticket_text).setTextOrGoneIfEmpty(ticketGroup.tickets.size.toString())
        findViewById<ImageView>(R.id.ticket_image).setVectorDrawable(
            drawableRes = R.drawable.sg_ic_ticket_group,
            colorInt = colors.iconForeground.toColorIntOrNull() ?: context.getColorCompat(R.color.sg_brand_main_primary)
        )
        // Falls back to partially transparent white when iconBackground does not parse as a color.
        findViewById<MaskedImageView>(R.id.ticket_squircle).setColorDrawable(colors.iconBackground.toColorIntOrNull() ?: context.getColorCompat(R.color.sg_white_partial_transparency))
    }
}
