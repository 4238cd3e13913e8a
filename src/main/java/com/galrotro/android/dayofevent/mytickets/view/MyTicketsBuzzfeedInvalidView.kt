package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer

/**
 * Stands in for feed content this version cannot show: an empty view of no height.
 */
class MyTicketsBuzzfeedInvalidView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var listener: MyTicketsEpoxyTransformer.Listener? = null

    /**
     * Height is always 0 whatever the parent allows, while width takes the usual default size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 0)
    }
}
