/*
 * An error-state view whose retry button forwards taps to `clickListener`. The click handler is
 * installed in `init` but reads `clickListener` only when tapped. The lateinit listener therefore
 * only has to be assigned before the first tap; if it is not, the tap throws
 * `UninitializedPropertyAccessException`.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

@ModelView(defaultLayout = R.layout.sg_event_tickets_state_error)
internal class EventTicketsErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        initializeCustomView(R.layout.sg_event_tickets_state_error)
        setTransitionGroupCompat(true)

        findViewById<GalroTroButton>(R.id.button_retry).let {
            it.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    lateinit var clickListener: Listener

    /**
     * The callback carries no arguments, so callers tell retries apart by which listener they
     * supplied.
     */
    interface Listener {

        fun onClick()
    }
}
