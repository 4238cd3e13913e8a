/*
 * Fills the text half of a large ticket card: primary and secondary titles, formatted date and
 * time, and venue name. setData names the card and its children for the same shared transition as
 * the background view. It then resets both label alphas to their defaults before any custom-ticket
 * override, so a reused view does not keep full opacity from an earlier custom ticket. Custom
 * tickets may replace the two title lines with a single override line and may make all labels
 * opaque.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

class EventTicketsLargeCardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    /**
     * Default label alphas, assigned in init and reapplied on every setData call.
     */
    private var textDateTimeAlpha: Float
    private var textInfoAlpha: Float

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_large_card_view_text)?.inject(this)

        setTransitionGroupCompat(false)

        textDateTimeAlpha = 0.7f
        textInfoAlpha = 0.5f
    }

    fun setData(data: EventTicketContent) {
        val displayInfo = data.displayInfo

        setTransitionNameCompat(MyTicketsToEventTicketsTransition.titleTextView(data.eventId))
        forEach { child ->
            child.setTransitionNameCompat(MyTicketsToEventTicketsTransition.titleTextChildView(data.eventId, child))
        }

        findViewById<GalroTroTextView>(R.id.text_datetime).setTextAlpha(textDateTimeAlpha)
        findViewById<GalroTroTextView>(R.id.text_info).setTextAlpha(textInfoAlpha)

        // Falls back to shortTitle only when title is null; if both are null, both title lines
        // receive null.
        var title = displayInfo?.title
        if (title == null) {
            title = displayInfo?.shortTitle
        }

        if (displayInfo.isCustomTicket()) {
            val eventTitleOverride = displayInfo?.layoutStyles?.layeredImage?.eventTitleOverride

            // An override shows as the only title line, so the secondary line is hidden even when
            // title data exists.
            if (eventTitleOverride != null) {
                findViewById<GalroTroTextView>(R.id.text_title_primary).setTextOrGoneIfEmpty(eventTitleOverride)
                findViewById<GalroTroTextView>(R.id.text_title_secondary).visibility = View.GONE
            } else {
                findViewById<GalroTroTextView>(R.id.text_title_primary).setTextOrGoneIfEmpty(title?.primary)
                findViewById<GalroTroTextView>(R.id.text_title_secondary).setTextOrGoneIfEmpty(title?.secondaryWithPrefix)
            }

            val allLabelsOpaque = displayInfo?.layoutStyles?.layeredImage?.allLabelsOpaque
            // A null or false flag leaves the 0.7 and 0.5 defaults applied above.
            if (allLabelsOpaque == true) {
                findViewById<GalroTroTextView>(R.id.text_datetime).setTextAlpha(1f)
                findViewById<GalroTroTextView>(R.id.text_info).setTextAlpha(1f)
            }
        } else {
            findViewById<GalroTroTextView>(R.id.text_title_primary).setTextOrGoneIfEmpty(title?.primary)
            findViewById<GalroTroTextView>(R.id.text_title_secondary).setTextOrGoneIfEmpty(title?.secondaryWithPrefix)
        }

        // A missing schedule or venue passes null for the text.
        findViewById<GalroTroTextView>(R.id.text_datetime).setTextOrGoneIfEmpty(data.schedule?.getFormattedLocalDatetime(context))
        findViewById<GalroTroTextView>(R.id.text_info).setTextOrGoneIfEmpty(data.venue?.name)
    }
}
