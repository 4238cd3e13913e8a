package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.galrotro.msv2.MultiStateViewV2

/**
 * Renders the icon msv. The rendering is dependent on the data saved to the msv during the [EventTicketMsv.setData]
 * calls. Do not copy this Ui outside the logic of [EventTicketMsv].
 *
 * Reads from
 *  - displayMode
 */
internal class IconViewListener(private val msv: EventTicketMsv, private val context: Context) : MultiStateViewV2.ViewListener<View>() {

    /**
     * Runs against whatever this view last received in setData; during init displayMode is null,
     * so nothing is drawn.
     */
    override fun onBeforeShown(view: View) {
        // if the displayMode isnt set, dont display it
        msv.displayMode ?: return

        view.setOnClickListener { msv.ticket?.let { msv.clickListener(it) } }

        // Passes and placeholder share the ticket icon with an empty label; placeholder then hides
        // the label entirely.
        val (iconDrawableRes, labelText) = when (msv.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> R.drawable.sge_ic_pdf to msv.resources.getString(R.string.sge_ticket_pdf_text)
            EventTicketGroup.DisplayMode.SCREENSHOT -> R.drawable.sge_ic_ticket to msv.resources.getString(R.string.sge_ticket_screenshot_text)
            else -> R.drawable.sge_ic_ticket to ""
        }

        // sets the ripple that lights up when the ticket is clicked
        if (view is FrameLayout) {
            view.foreground = DrawableUtil.getAdaptiveRippleDrawableWithColorRes(
                context,
                R.color.sg_ripple_highlight,
                R.drawable.sg_rounded_mask_all_corners
            )
        }

        // Either color may be null when the string does not parse; null foreground leaves the icon
        // untinted and the strip unchanged.
        val foregroundColor = msv.colors.iconForeground.toColorIntOrNull()
        val backgroundColor = msv.colors.iconBackground.toColorIntOrNull()

        // set the icon / ticket image
        view.findViewById<ImageView>(R.id.icon)?.let {
            it.setVectorDrawable(iconDrawableRes, foregroundColor)
        }

        // set the color of the bottom strip to the foregroundColor if it exists
        val bottomStrip = view.findViewById<View>(R.id.bottom_strip)
        if (bottomStrip != null && foregroundColor != null) {
            bottomStrip.setBackgroundColor(foregroundColor)
        }

        val constraint: ConstraintLayout = view.findViewById(R.id.container)

        // if we have a placeholder, then remove the labels, and extend the image to fill. otherwise, show it
        if (msv.displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER) {
            // The guideline at 1f pushes the label area off the bottom so the icon fills the view.
            ConstraintSet()
                .also { it.clone(constraint) }
                .apply {
                    setGuidelinePercent(R.id.guideline, 1f)
                    setVisibility(R.id.bottom_strip, View.GONE)
                    setVisibility(R.id.label, View.GONE)
                }
                .run { applyTo(constraint) }
        } else {
            // set the icon label
            view.findViewById<TextView>(R.id.label)?.text = labelText

            // Both branches set guideline and visibility explicitly, since a recycled view may
            // still carry the placeholder constraints.
            ConstraintSet()
                .also { it.clone(constraint) }
                .apply {
                    setGuidelinePercent(R.id.guideline, ResourcesCompat.getFloat(view.context.resources, R.dimen.sg_event_tickets_guideline_ratio))
                    setVisibility(R.id.bottom_strip, View.VISIBLE)
                    setVisibility(R.id.label, View.VISIBLE)
                }
                .run { applyTo(constraint) }
        }

        // set the background color of the icon view
        view.findViewById<View>(R.id.background)?.setBackgroundColor(backgroundColor ?: return)
    }
}
