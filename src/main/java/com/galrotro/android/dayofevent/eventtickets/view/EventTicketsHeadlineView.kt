/*
 * Shows a single headline string, coloured from `viewTheme`. Both props are lateinit and read only
 * in `onChanged`, which Epoxy calls after all props are set. Both must therefore be assigned
 * before binding, or the access throws.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

@ModelView(defaultLayout = R.layout.sge_tickets_event_tickets_headline_view)
internal class EventTicketsHeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_headline_view)
        setTransitionGroupCompat(true)
    }

    lateinit var headline: String
    lateinit var viewTheme: ViewTheme

    @AfterPropsSet
    fun onChanged() {
        findViewById<TextView>(R.id.headline_text).let {
            it.text = headline
            // The colour is recomputed from the theme on every bind, so a recycled view does not
            // keep the text colour of a previous theme.
            it.setTextColor(viewTheme.toDefaultTextColors(it.context))
        }
    }
}
