/*
 * Shows one Epoxy row holding a single button for an EventTicketGroup. Epoxy sets ticketGroup and
 * onClick, then calls onChanged, which puts the group's ticketMeta, run through dotSeparated, on
 * the button. Tapping the button hands the currently bound group to onClick.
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
public class SelectTicketGroupCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    @set:ModelProp
    public lateinit var ticketGroup: EventTicketGroup

    @set:CallbackProp
    public var onClick: (EventTicketGroup) -> Unit = {}

    init {
        // This runs before the button lookup below, which expects R.id.button to come from this
        // layout.
        initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            // ticketGroup is read at tap time, so the latest bound group is sent. Because the
            // property is lateinit, a tap before Epoxy sets it would throw.
            onClick(ticketGroup)
        }
    }

    @AfterPropsSet
    public fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).text = ticketGroup.ticketMeta.dotSeparated()
    }
}
