/*
 * Shows a ticket group's label in one text view inflated into a frame layout. Callers assign
 * ticketGroup first, then call setData to copy the label into the view.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.tickets.TicketGroup

class TransferableTicketGroupHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val labelTextView: TextView by findViewLazy(R.id.label_text_view)

    lateinit var ticketGroup: TicketGroup

    init {
        inflate(context, R.layout.sg_transferable_ticket_group_header_view, this)
    }

    /**
     * Reading ticketGroup throws if it was never assigned, since it is lateinit.
     */
    fun setData() {
        labelTextView.text = ticketGroup.label
    }
}
