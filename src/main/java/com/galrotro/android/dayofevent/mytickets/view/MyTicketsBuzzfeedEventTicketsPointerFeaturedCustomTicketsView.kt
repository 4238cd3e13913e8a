package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector

/**
 * The large card of an event whose tickets carry their own art (custom tickets): the ticket image
 * with the title and date over it.
 */
class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to the card.
     */
    private val binding =
        SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Injection is skipped while the layout editor renders the view.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
        initPriv()
    }

    /**
     * The image and the text are both filled from the same event data.
     */
    override fun onChangedInternal() {
        binding.customTicketsImageView.setData(data.data)
        binding.largeCardTextView.setData(data.data)
    }
}
