/*
 * Base for ticket cards. onChanged copies the ticket, display mode, colors and brightness flag
 * into the subclass's barcode view, and attaching to a window gives the card a 6 dp bottom margin.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.ui.utilities.dpToPx

abstract class EventTicketsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarouselCardView(context, attrs, defStyleAttr),
    EventTicketEpoxyView {

    open fun onChanged() {
        eventTicketMsvView.setData(
            ticket = ticket,
            displayMode = displayMode,
            colors = colors,
            brightnessModeEnabled = brightnessModeEnabled
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The other three margins are reset to zero. The cast fails if the parent does not supply
        // margin layout params.
        val bottomMargin = 6.dpToPx(context)
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, 0, 0, bottomMargin)
        }.also(::setLayoutParams)
    }
}
