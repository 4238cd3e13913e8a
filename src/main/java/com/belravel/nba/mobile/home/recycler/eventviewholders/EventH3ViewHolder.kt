/*
 * Binds an event card laid out as an image with a title block over it, a fixed EVENT label and a
 * short month date. bind reads the event item and reports analytics. It then fills the text and
 * image, sets the card click listener, paints a dark gradient behind the title and forces white
 * text. The background override puts a rounded rectangle on the container and gives the CardView a
 * matching corner radius.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class EventH3ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val eventTitleContainer: ViewGroup = itemView.findViewById(R.id.card_event_title_container)
    private val eventTitle: TextView = itemView.findViewById(R.id.card_event_title)
    private val eventImage: ImageView = itemView.findViewById(R.id.card_event_image)
    private val eventLabel: TextView = itemView.findViewById(R.id.card_event_label)
    private val eventDateView: TextView = itemView.findViewById(R.id.card_event_date)

    override fun bind(card: ShadowCard) {
        // Returns without binding when the card carries no event item.
        val eventItem = Card.getEventItem(card) ?: return

        // Analytics
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, eventItem.id))

        // Set event data
        eventTitle.text = eventItem.title
        eventLabel.text = "EVENT"
        // Falls back to the item's preformatted date when the raw date fails to parse with the
        // short-month pattern.
        try {
            eventDateView.text = DateFormatter.formatDate(eventItem.date, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
        } catch (e: ParseException) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            eventDateView.text = eventItem.date_formatted
        }
        if(!eventItem.image_url.isBlank()) {
            Picasso.get().load(eventItem.image_url).into(eventImage)
        }

        // Set event click listener
        val clickListener = EventCardClickListener(eventItem = eventItem, viewHolder = this, shadowCard = card)

        // Set card click listener
        setCardOnClickAction(clickListener)
        applyGradient()
        setHardCodedTextColors()
    }

    /**
     * All eight radii get the same pixel value, one x and y pair per corner, so every corner
     * rounds equally. The CardView cast throws if this holder's root view is any other type.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        val radiusPixels = UiUtils.dpToPixels(borderRadius)
        backgroundDrawable.cornerRadii = floatArrayOf(radiusPixels.toFloat() , radiusPixels.toFloat(), radiusPixels.toFloat(), radiusPixels.toFloat(), radiusPixels.toFloat(), radiusPixels.toFloat(), radiusPixels.toFloat(), radiusPixels.toFloat())
        // Skipped when the container is null, though the CardView radius is still set.
        container?.background = backgroundDrawable

        // Set the radius on the Card View
        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    fun setHardCodedTextColors(){
        eventTitle.setTextColor(Color.WHITE)
        eventDateView.setTextColor(Color.WHITE)
        eventLabel.setTextColor(Color.WHITE)
    }

    /**
     * With the default top-to-bottom orientation, the title container goes from transparent at the
     * top to black at the bottom, which keeps the white text readable over the image.
     */
    fun applyGradient(){
        val eventGradient = GradientDrawable()
        eventGradient.shape = GradientDrawable.RECTANGLE
        eventGradient.colors = intArrayOf(Color.TRANSPARENT, Color.BLACK)
        eventTitleContainer.background = eventGradient
    }

}
