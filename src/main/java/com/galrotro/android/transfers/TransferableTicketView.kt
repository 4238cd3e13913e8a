/*
 * A card for one ticket in a transfer list: it requests injection, inflates its layout and, once a
 * caller has set ticket, setData fills the text fields and picks which controls show from the
 * ticket's status. Pending and accepted tickets show the recipient and a more button, and any
 * other status shows the send button plus the ticket numbers when present. Taps on the content
 * area pass the ticket to clickListener.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.domain.common.model.tickets.Ticket

class TransferableTicketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Must be assigned before setData, which reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticket: Ticket

    var clickListener: (Ticket) -> Unit = {}

    private val contentLayout: View by findViewLazy(R.id.content_layout)
    private val labelTextView: TextView by findViewLazy(R.id.label_text_view)
    private val valueTextView: TextView by findViewLazy(R.id.value_text_view)
    private val recipientTextView: TextView by findViewLazy(R.id.recipient_text_view)
    private val priceTextView: TextView by findViewLazy(R.id.price_text_view)
    private val statusTextView: TextView by findViewLazy(R.id.status_text_view)
    private val ticketIdTextView: TextView by findViewLazy(R.id.ticket_id_text_view)
    private val sendButton: View by findViewLazy(R.id.send_button)
    private val moreButton: View by findViewLazy(R.id.more_button)

    init {
        // The Injector is obtained from the view component reachable through this context.
        GalroTroDaggerUtils.getViewComponent<Injector>(context).inject(this)
        inflate(context, R.layout.sg_transferable_ticket_view, this)
    }

    fun setData() {
        labelTextView.text = ticket.label
        valueTextView.text = ticket.value
        recipientTextView.text = ticket.user
        priceTextView.text = ticket.price?.let { CurrencyUtil.getInstance().decimalCurrencyFormat.format(it) }
        statusTextView.text = ticket.statusText
        ticketIdTextView.text = ticket.ticketNumbers

        when {
            ticket.status == Ticket.Status.PENDING -> {
                recipientTextView.isVisible = true
                // Only pending tickets may show a price, and only when one is set, since the price
                // text above is null otherwise.
                priceTextView.isVisible = ticket.price != null
                sendButton.isVisible = false
                moreButton.isVisible = true
                ticketIdTextView.isVisible = false
            }
            ticket.status == Ticket.Status.ACCEPTED -> {
                recipientTextView.isVisible = true
                priceTextView.isVisible = false
                sendButton.isVisible = false
                moreButton.isVisible = true
                ticketIdTextView.isVisible = false
            }
            else -> {
                recipientTextView.isVisible = false
                priceTextView.isVisible = false
                sendButton.isVisible = true
                moreButton.isVisible = false
                // For example, a null or all-space ticketNumbers hides the ID row.
                ticketIdTextView.isVisible = !ticket.ticketNumbers.isNullOrBlank()
            }
        }

        // Both clickListener and ticket are read when the tap happens, so values reassigned after
        // setData are the ones used.
        contentLayout.setOnClickListener {
            clickListener(ticket)
        }
    }

    interface Injector {
        fun inject(view: TransferableTicketView)
    }
}
