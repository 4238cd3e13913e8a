/*
 * Vertical block of three ticket-sale text lines bound from TicketScreenData: a title, a formatted
 * schedule and the ticket details, each passed through setTextOrGoneIfEmpty.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class TicketSaleTicketInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        // Orientation is set before inflation, so the inflated children stack vertically.
        orientation = VERTICAL
        initializeCustomView(R.layout.sg_ticket_sale_ticket_info_view)
    }

    fun bindData(data: TicketScreenData) {
        // Only non-null title parts are joined, with single spaces; when eventTitle is null the
        // joined string is empty.
        findViewById<GalroTroTextView>(R.id.text_title).setTextOrGoneIfEmpty(
            listOfNotNull(
                data.eventTitle?.primary,
                data.eventTitle?.secondaryPrefix,
                data.eventTitle?.secondary
            ).joinToString(" ")
        )

        findViewById<GalroTroTextView>(R.id.text_setting).setTextOrGoneIfEmpty(
            data.schedule?.let {
                it.getFormattedLocalDatetime(context)
            }
        )

        findViewById<GalroTroTextView>(R.id.text_ticket_info).setTextOrGoneIfEmpty(
            data.ticketMeta?.let {
                it.toDisplayText(resources)
            }
        )
    }
}
