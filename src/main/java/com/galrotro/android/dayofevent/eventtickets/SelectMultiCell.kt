/*
 * Epoxy view for the add-all button row. Epoxy generates SelectMultiCellModel_ from it, sets
 * multiUrl and onMultiClick as props, then calls onChanged to set the button label.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
import com.galrotro.android.ui.widgets.GalroTroButton

@ModelView(autoLayout = WRAP_WIDTH_WRAP_HEIGHT, saveViewState = true)
internal class SelectMultiCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @set:ModelProp
    var onMultiClick: (multiUrl: String) -> Unit = {}

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)

        findViewById<GalroTroButton>(R.id.button).also {
            // The listener reads onMultiClick and multiUrl at click time, so it uses the latest
            // bound props. multiUrl must be set before any click, or reading the lateinit throws.
            it.setOnClickListener { onMultiClick.invoke(multiUrl) }
        }
    }

    @set:ModelProp
    lateinit var multiUrl: String

    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).also {
            // The label is a fixed string resource and does not depend on multiUrl.
            it.text = context.getString(R.string.sg_google_pay_add_all)
        }
    }
}
