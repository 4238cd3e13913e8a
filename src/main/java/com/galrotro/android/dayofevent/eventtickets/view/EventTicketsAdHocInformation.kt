/*
 * Shows a ticket's notes in a card inflated once at construction, tints the card from the icon
 * foreground color, and hides the card when there is no ticket or the ticket has no notes.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.domain.view.extensions.toColorIntOrNull

class EventTicketsAdHocInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.sg_ad_hoc_information_card, this)
    }

    fun setData(ticket: EventTicket? = null, colors: Colors) {
        ticket?.notes?.let {
            val notesText = findViewById<TextView>(R.id.ad_hoc_info_text)
            notesText.text = it

            // An alpha of 20 out of 255 leaves about 8% opacity, so 0xFF112233 becomes 0x14112233.
            // If the color fails to parse, the previous background stays.
            colors.iconForeground.toColorIntOrNull()?.let { fgColor ->
                background = ColorDrawable(ColorUtils.setAlphaComponent(fgColor, 20))
            }

            isVisible = true
        } ?: run {
            // This branch also runs when setData is called with only colors, since ticket defaults
            // to null.
            isVisible = false
        }
    }
}
