/*
 * Shows a one-button Epoxy row that reuses the ticket-group cell layout but always shows the fixed
 * sg_google_pay_add_all string. The bound multiUrl is never displayed; it is only passed to
 * onClick when the button is tapped.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.widgets.GalroTroButton

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class SelectTicketMultiCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    @set:ModelProp
    public lateinit var multiUrl: String

    @set:CallbackProp
    public var onClick: (String) -> Unit = {}

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            onClick(multiUrl)
        }
    }

    @AfterPropsSet
    public fun onChanged() {
        // The label depends on no prop, so every bind sets the same text.
        findViewById<GalroTroButton>(R.id.button).text = context.getString(R.string.sg_google_pay_add_all)
    }
}
