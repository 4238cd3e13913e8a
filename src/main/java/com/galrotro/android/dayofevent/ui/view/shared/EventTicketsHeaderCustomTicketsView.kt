/*
 * Inflates an empty custom tickets header layout and makes it focusable, including in touch mode,
 * so it can take focus; it holds no data and exposes no methods of its own.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.R

internal class EventTicketsHeaderCustomTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(layoutId = R.layout.sge_tickets_event_tickets_custom_tickets_empty_header_view)

        isFocusable = true
        isFocusableInTouchMode = true
    }
}
