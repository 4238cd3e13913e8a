/*
 * Renders one event ticket as a square card. The inherited barcode view shows the ticket. A
 * single-column list shows the label models, and an ad hoc information view shows the ticket with
 * its colors. Callers first assign data, ticketGroup, ticket, displayMode and colors, then call
 * onChanged. That call pushes these values into the child views and rewires both click listeners
 * to the current ticket group.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.barcode.BarcodeUtil

class EventTicketsBarcodeSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EventTicketsCard(context, attrs, defStyleAttr) {

    /**
     * Looked up by id on every access, so it only works once the layout has been inflated in init.
     */
    override val eventTicketMsvView: EventTicketMsv
        get() = findViewById(R.id.event_ticket_msv)

    lateinit var data: List<EpoxyModel<*>>
    lateinit var ticketGroup: EventTicketGroup

    override lateinit var ticket: EventTicket
    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)
    override lateinit var displayMode: EventTicketGroup.DisplayMode
    override lateinit var colors: Colors
    override var brightnessModeEnabled: Boolean = false

    /**
     * Both listeners default to no-ops. The lambdas set in onChanged read this property and
     * ticketGroup when the click happens, so a later reassignment takes effect without another
     * onChanged call.
     */
    var ticketIconClickListener: (EventTicket, EventTicketGroup) -> Unit =
        { _, _ -> }

    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit =
        { _, _ -> }

    private val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_view)?.inject(this)
        setTransitionGroupCompat(true)
        isClickable = true
        isFocusable = true
        foreground = DrawableUtil.getDefaultRipple(context, false)
        // The label list has nested scrolling off and a grid of one vertical column. It passes 2
        // dp to the spacing decoration and is fed by the controller that onChanged fills.
        findViewById<NoTouchRecyclerView>(R.id.ticket_labels_recycler).apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            addItemDecoration(PaddingOnInsideViewsDecoration(2.dpToPx(context)))
            adapter = epoxyController.adapter
        }

        // The barcode view is given the recommended barcode size as its minimum width and height,
        // so layout cannot shrink it below that.
        val barcodeRect = BarcodeUtil.getRecommendedBarcodeRect(context)

        eventTicketMsvView.minimumWidth = barcodeRect.width()
        eventTicketMsvView.minimumHeight = barcodeRect.height()
    }

    /**
     * Throws an uninitialized-property error if data, ticketGroup, ticket, displayMode or colors
     * has not been assigned. super.onChanged fills the barcode view before the labels, listeners
     * and ad hoc information are applied.
     */
    override fun onChanged() {
        super.onChanged()

        epoxyController.setModels(data)

        eventTicketMsvView.clickListener = {
            ticketIconClickListener(it, ticketGroup)
        }

        setOnClickListener { ticketCardClickListener(ticket, ticketGroup) }

        findViewById<EventTicketsAdHocInformation>(R.id.ad_hoc_info).setData(ticket, colors)
    }
}
