/*
 * Epoxy view for one ticket row in the Google Pay sheet. The generated SelectTicketCellModel_ sets
 * ticket and onClick, and onChanged then writes the ticket's meta, joined by dotSeparated, as the
 * button text.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.ui.widgets.GalroTroButton

@ModelView(autoLayout = WRAP_WIDTH_WRAP_HEIGHT, saveViewState = true)
internal class SelectTicketCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @set:ModelProp
    var onClick: (ticket: EventTicket) -> Unit = {}

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)

        findViewById<GalroTroButton>(R.id.button).also {
            // The listener looks up onClick and ticket only when tapped, so rebinding to another
            // ticket needs no new listener. ticket must be set by then, or the lateinit read
            // throws.
            it.setOnClickListener { onClick.invoke(ticket) }
        }
    }

    @set:ModelProp
    lateinit var ticket: EventTicket

    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).also {
            // Runs after all props are set, so ticket is already initialised when it is read here.
            it.text = ticket.meta.dotSeparated()
        }
    }
}
