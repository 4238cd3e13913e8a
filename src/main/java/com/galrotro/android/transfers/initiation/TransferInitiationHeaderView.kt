/*
 * Inflates a two-line layout into a frame layout and fills it from a transfers event header.
 * Callers must assign header before calling setData, which copies the header's primary and
 * secondary strings into the two text views.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.ui.utilities.findViewLazy

class TransferInitiationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val primaryTextView: TextView by findViewLazy(R.id.primary_text_view)
    private val secondaryTextView: TextView by findViewLazy(R.id.secondary_text_view)

    lateinit var header: TransfersEventResponse.Header

    init {
        inflate(context, R.layout.sg_transfer_initiation_header_view, this)
    }

    /**
     * Reading header here throws if it was never assigned, since it is lateinit.
     */
    fun setData() {
        primaryTextView.text = header.primary
        secondaryTextView.text = header.secondary
    }
}
