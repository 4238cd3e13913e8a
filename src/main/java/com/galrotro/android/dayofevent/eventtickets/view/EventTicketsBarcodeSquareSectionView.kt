/*
 * Shows a section's label and value in two TextViews and hides whichever one ends up empty. data
 * is lateinit, so it must be set before onChanged is called.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.domain.common.model.tickets.TicketMeta

public class EventTicketsBarcodeSquareSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public lateinit var data: TicketMeta
    public lateinit var colors: Colors

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_section_view)
    }

    public fun onChanged() {
        findViewById<TextView>(R.id.header_text).text = data.label
        findViewById<TextView>(R.id.number_text).text = data.value

        // Visibility uses isNotEmpty rather than isNotBlank, so a whitespace-only label stays
        // visible. A null label, which TextView stores as empty, hides it.
        findViewById<TextView>(R.id.header_text).isVisible = findViewById<TextView>(R.id.header_text).text.isNotEmpty()
        findViewById<TextView>(R.id.number_text).isVisible = findViewById<TextView>(R.id.number_text).text.isNotEmpty()
    }
}
