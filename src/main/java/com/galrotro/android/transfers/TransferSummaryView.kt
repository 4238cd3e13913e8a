/*
 * A vertical layout that inflates its own child views and fills them from an Event: the title, a
 * transfer-initiation date string and a venue line built from a string template.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event
import com.squareup.phrase.Phrase

internal class TransferSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Views are looked up on first access, which comes after the inflate in init.
     */
    private val eventTitleTextView: TextView by findViewLazy(R.id.event_title_text_view)
    private val eventDateTextView: TextView by findViewLazy(R.id.event_date_text_view)
    private val eventVenueTextView: TextView by findViewLazy(R.id.event_venue_text_view)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.sg_transfer_summary_view, this)
    }

    fun bind(event: Event) {
        eventTitleTextView.text = event.title
        // A null local datetime leaves the date view's text unchanged.
        event.datetimeLocal?.let { date ->
            eventDateTextView.text = DateHelper.getTransferInitiationDateString(date)
        }
        // Missing venue fields become empty strings so every template key gets a value, since
        // Phrase's format fails when a key is left unset.
        eventVenueTextView.text = Phrase.from(context, R.string.sg_transfer_details_venue_template)
            .put("name", event.venue?.name.orEmpty())
            .put("city", event.venue?.city.orEmpty())
            .put("state", event.venue?.state.orEmpty())
            .format()
    }
}
