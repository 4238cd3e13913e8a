/*
 * Shows a ticket group's banner strip, inflating its layout once at construction and filling a
 * background, icon and text from the group each time setData is called. A banner with no color or
 * no text, or with icon type NONE, hides the whole view instead.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout
import com.galrotro.domain.view.extensions.toColorIntOrNull

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_ticket_group_banner_view)
    }

    /**
     * Parts whose values fail to convert are skipped rather than cleared, so a reused view keeps
     * whatever the previous group set there.
     */
    fun setData(eventTicketGroup: EventTicketGroup) {
        val banner = eventTicketGroup.banner

        // Any one missing part hides the view; isVisible = false sets GONE, so the banner takes no
        // layout space.
        if (banner?.backgroundColor == null ||
            banner.icon == EventTicketGroup.Banner.IconType.NONE ||
            banner.text == null
        ) {
            isVisible = false
            return
        }

        isVisible = true

        banner.backgroundColor.toColorIntOrNull()?.let {
            findViewById<RoundedBackgroundFrameLayout>(R.id.banner_background).setBackgroundColor(it)
        }

        banner.icon.toResource()?.let {
            val icon = findViewById<ImageView>(R.id.banner_icon)
            icon.setImageResourceOrClear(it)
        }

        banner.text?.let {
            val textView = findViewById<TextView>(R.id.banner_text)
            textView.text = it
        }
    }
}
