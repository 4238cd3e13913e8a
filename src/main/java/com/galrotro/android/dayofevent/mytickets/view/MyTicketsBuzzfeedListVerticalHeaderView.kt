/*
 * Shows the header of one vertical list from the feed, taken from data.data.displayInfo.header.
 * onChanged sets the text and its visibility together each time, so a reused view never keeps an
 * old header. A missing displayInfo and an empty string both hide the header as GONE, so it takes
 * no space.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsListVerticalHeaderViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector

/**
 * The header above a vertical list of the feed; hidden when the list has no header text.
 */
class MyTicketsBuzzfeedListVerticalHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentList> {

    /**
     * Must be set before onChanged runs, because reading an unset lateinit property throws.
     */
    override lateinit var data: MyTicketsBuzzfeedContentList

    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    private val binding = SgeTicketsListVerticalHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Skipped in the layout editor preview so the view can still be built there.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
    }

    override fun onChanged() {
        val header = data.data.displayInfo?.header
        binding.textHeader.text = header
        binding.textHeader.visibility = if (header.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
