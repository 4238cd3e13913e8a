/*
 * Shows a loading placeholder from its own layout. isFullScreen controls whether it fills its
 * parent's height or wraps its content.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

internal class EventTicketsLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sg_event_tickets_state_loading)
        setTransitionGroupCompat(true)
    }

    var isFullScreen: Boolean = false
        set(value) {
            field = value
            // Replaces any earlier layout params, so margins set before are lost. true gives
            // match-parent height and false gives wrap-content.
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (value) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
}
