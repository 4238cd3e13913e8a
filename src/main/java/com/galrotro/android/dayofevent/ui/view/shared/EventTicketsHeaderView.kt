/*
 * Shows an event ticket header as a flat card that holds a large card background and large card
 * text. A caller assigns data, may set a listener, then calls setData, which tags the card with a
 * transition name built from the event id and passes the same content to both child views. The
 * background view's completion callback is relayed to the listener as onHeaderLoaded.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.ui.utilities.setElevationCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat

class EventTicketsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Must be assigned before setData is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: EventTicketContent
    var listener: Listener? = null

    init {
        initializeCustomView(layoutId = R.layout.sge_tickets_event_tickets_header_view)?.inject(this)

        // Elevation, compat padding and corner overlap are all turned off so the card draws flat,
        // with no shadow or extra inset.
        cardElevation = 0.0F
        maxCardElevation = 0.0F
        setElevationCompat(0.0F)
        preventCornerOverlap = false
        useCompatPadding = false
        setTransitionGroupCompat(false)
        clipToPadding = false
        clipChildren = false

        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setData() {
        // The name comes from the event id, so the header can be paired with a matching element in
        // the transition from my tickets.
        setTransitionNameCompat(
            MyTicketsToEventTicketsTransition.header(
                eventId = data.eventId,
            )
        )
        val eventTicketsLargeCardBackgroundView: EventTicketsLargeCardBackgroundView = findViewById(R.id.large_card_background_view)
        eventTicketsLargeCardBackgroundView.setData(
            data = data,
        ) {
            // Called once the background view reports it has finished; with no listener set,
            // nothing happens.
            listener?.onHeaderLoaded()
        }

        val eventTicketsLargeCardTextView: EventTicketsLargeCardTextView = findViewById(R.id.large_card_text_view)
        eventTicketsLargeCardTextView.setData(
            data = data,
        )
    }

    interface Listener {
        fun onHeaderLoaded()
    }
}
