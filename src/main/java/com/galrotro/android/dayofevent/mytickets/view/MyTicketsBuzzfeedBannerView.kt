/*
 * Rounded card that shows one notice from MyTicketsBuzzfeedContentNotice. The constructor inflates
 * the layout into the card and sets an 8dp corner radius. setData then copies the title's primary
 * and secondary text and the description into three text views; the view keeps no state of its
 * own.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroTextView

class MyTicketsBuzzfeedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        // Inflating with this as the parent adds the layout's views as children of the card, which
        // is why setData can find them by id.
        inflate(context, R.layout.sge_my_tickets_buzzfeed_banner_view, this)

        radius = 8f.dpToPx(context)
        // Both flags off stop CardView from adding its own inner padding, so the content reaches
        // the rounded edges.
        preventCornerOverlap = false
        useCompatPadding = false
    }

    fun setData(data: MyTicketsBuzzfeedContentNotice.Data) {
        // The views are looked up on every call rather than cached, so setData can be called
        // repeatedly as data changes.
        findViewById<GalroTroTextView>(R.id.alert_title).text = data.title.primary
        findViewById<GalroTroTextView>(R.id.alert_header).text = data.title.secondary
        findViewById<GalroTroTextView>(R.id.alert_body).text = data.description
    }
}
