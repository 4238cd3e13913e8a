/*
 * Shows a ticket summary as a vertical stack. The layout is inflated at construction, and bindData
 * later fills the title, schedule and ticket-info texts and toggles the print icon from a
 * TicketScreenData. Each call looks the views up again, so the same instance can be bound more
 * than once.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class TransferTicketInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        // Set before inflating so the inflated children are laid out top to bottom.
        orientation = VERTICAL
        initializeCustomView(R.layout.sg_transfer_ticket_info_view)
    }

    fun bindData(data: TicketScreenData) {
        val titleView = findViewById<GalroTroTextView>(R.id.text_title)
        // Only null parts are dropped: primary "A", a null prefix and secondary "B" give "A B",
        // and a null eventTitle gives empty text.
        titleView.setTextOrGoneIfEmpty(
            listOfNotNull(
                data.eventTitle?.primary,
                data.eventTitle?.secondaryPrefix,
                data.eventTitle?.secondary,
            ).joinToString(" "),
        )

        val scheduleView = findViewById<GalroTroTextView>(R.id.text_setting)
        val schedule = data.schedule
        scheduleView.setTextOrGoneIfEmpty(schedule?.getFormattedLocalDatetime(context))

        val infoView = findViewById<GalroTroTextView>(R.id.text_ticket_info)
        val ticketMeta = data.ticketMeta
        infoView.setTextOrGoneIfEmpty(ticketMeta?.toDisplayText(resources))

        // The print icon is shown only when the first ticket has no barcode
        val imagePrint = findViewById<ImageView>(R.id.image_print)
        // An empty ticket list also yields null here, so the icon shows.
        imagePrint.isVisible = data.tickets.firstOrNull()?.barcode == null
    }
}
