/*
 * Shows a row and seat pair as two header/body columns separated by a divider. data is lateinit
 * and must be assigned before onChanged is called. Both column groups are always made visible, and
 * the divider appears only when the second column has something to show.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.domain.common.model.tickets.TicketMeta

public class EventTicketsBarcodeSquareRowSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public lateinit var data: Pair<TicketMeta, TicketMeta>

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_row_seat_view)
    }

    public fun onChanged() {
        // Destructuring follows Pair order: first is the row entry and second is the seat entry.
        val (row, seat) = data

        findViewById<Group>(R.id.first_item_group).isVisible = true
        findViewById<TextView>(R.id.first_item_header).text = row.label
        findViewById<TextView>(R.id.first_item_body).text = row.value

        findViewById<Group>(R.id.second_item_group).isVisible = true
        findViewById<TextView>(R.id.second_item_header).text = seat.label
        findViewById<TextView>(R.id.second_item_body).text = seat.value

        // Reads back what the second column's TextViews hold. Blank means empty or
        // whitespace-only, so a seat with an empty or whitespace-only label and value leaves no
        // divider.
        findViewById<View>(R.id.sort_divider).isVisible = findViewById<TextView>(R.id.second_item_header).text.isNotBlank() ||
            findViewById<TextView>(R.id.second_item_body).text.isNotBlank()
    }
}
