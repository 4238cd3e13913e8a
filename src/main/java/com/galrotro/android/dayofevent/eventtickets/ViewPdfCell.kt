/*
 * Shows one Epoxy row, built through the generated ViewPdfCellModel_, with a single button for an
 * EventTicketGroup in the PDF bottom sheet. Epoxy sets ticketGroup and onClick, then onChanged
 * labels the button with the group's ticketMeta via dotSeparated. A tap passes the bound group to
 * onClick.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.ui.widgets.GalroTroButton

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class ViewPdfCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    @set:ModelProp
    public lateinit var ticketGroup: EventTicketGroup

    @set:CallbackProp
    public var onClick: (EventTicketGroup) -> Unit = {}

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_cell)
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            // ticketGroup is read when tapped, so it reflects the latest bind. Because it is
            // lateinit, it must be set before any tap.
            onClick(ticketGroup)
        }
    }

    @AfterPropsSet
    public fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).text = ticketGroup.ticketMeta.dotSeparated()
    }
}
