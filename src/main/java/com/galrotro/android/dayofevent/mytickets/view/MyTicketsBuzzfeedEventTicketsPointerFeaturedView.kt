/*
 * Fills an upcoming event's large card by handing the same item data to both the background view
 * and the text view each time onChangedInternal runs.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerFeaturedViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector

/**
 * The large card of an upcoming event: its background art with the title and date over it.
 */
class MyTicketsBuzzfeedEventTicketsPointerFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr) {

    private val binding = SgeTicketsEventTicketsPointerFeaturedViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (!isInEditMode) {
            // Skipped in the layout editor preview so the view can still be constructed there.
            context.getViewInjector().inject(this)
        }
        // binding is already inflated here, since property initializers and init blocks run in
        // declaration order.
        initPriv()
    }

    override fun onChangedInternal() {
        binding.largeCardBackgroundView.setData(data.data)
        binding.largeCardTextView.setData(data.data)
    }
}
