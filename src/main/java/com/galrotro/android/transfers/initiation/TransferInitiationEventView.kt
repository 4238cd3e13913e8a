/*
 * Shows an event's title and, when one is present, its formatted local date, with the content
 * driven by Epoxy model props. The layout is inflated into this FrameLayout at construction, and
 * Epoxy sets event before calling setData.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TransferInitiationEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both text views are looked up lazily on first access, which happens after init has inflated
     * the layout that contains them.
     */
    private val titleTextView: TextView by findViewLazy(R.id.title_text_view)
    private val dateTextView: TextView by findViewLazy(R.id.date_text_view)

    init {
        inflate(context, R.layout.sg_transfer_initiation_event_view, this)
    }

    @set:ModelProp
    lateinit var event: Event

    @AfterPropsSet
    fun setData() {
        titleTextView.text = event.title
        // When datetimeLocal is null, dateTextView keeps whatever text it already had.
        event.datetimeLocal?.let {
            dateTextView.text = DateHelper.getTransferInitiationDateString(it)
        }
    }
}
