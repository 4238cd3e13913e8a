/*
 * Header for an incoming ticket transfer that shows the event title, the formatted local date and
 * time, and the ticket details. The layout is inflated when the view is built, and setData then
 * fills its three text views from the transfer content.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class TransferAcceptPlainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating here comes before any findViewById call in setData.
        this.initializeCustomView(R.layout.sg_transfer_accept_plain_header)
    }

    fun setData(data: MyTicketsBuzzfeedContentTransferIncoming) {
        // Only the second component, the event, is used.
        val (_, event) = data.data
        val info = event.displayInfo

        // Uses the full title and falls back to the short title when the full title is null.
        val eventName = info?.title ?: event.displayInfo?.shortTitle

        findViewById<GalroTroTextView>(R.id.text_title).text = eventName.prettyPrimarySecondary()

        // Null when the event has no schedule, and that null is passed on to the date row.
        val dateTime =
            data.data.event.schedule?.getFormattedLocalDatetime(context)
        findViewById<GalroTroTextView>(R.id.text_setting).setTextOrGoneIfEmpty(dateTime)

        val ticketDetails = event.displayInfo?.ticketMeta?.toDisplayText(resources)
        findViewById<GalroTroTextView>(R.id.text_info).setTextOrGoneIfEmpty(ticketDetails)
    }
}
