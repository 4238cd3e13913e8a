/*
 * Binds an event card to a layout with a title, a date, an image, a tinted gradient overlay and an
 * optional ticket button. bind gets the event item from the ShadowCard and reports analytics. It
 * then fills the text and image views and wires the card click listener and the ticket button.
 * Last, it applies the style, the gradient and fixed white text, in that order, so the gradient
 * and text colors run after updateStyling and are the ones left on screen.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class EventH2ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val eventTitle: TextView = itemView.findViewById(R.id.card_event_title)
    private val eventImage: ImageView = itemView.findViewById(R.id.card_event_image)
    private val eventDateView: TextView = itemView.findViewById(R.id.card_event_date)
    private val ticketButton: TextView = itemView.findViewById(R.id.card_event_ticket_button)
    private val eventImageGradient: ImageView = itemView.findViewById(R.id.card_event_image_gradient)

    override fun bind(card: ShadowCard) {
        // A card without an event item returns before any view is touched, so the old analytics,
        // text and listeners stay as they were.
        val eventItem = Card.getEventItem(card) ?: return

        // Analytics
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, eventItem.id))

        // Set event data
        eventTitle.text = eventItem.title
        // The date is reformatted to a short day-of-week and time form. If the raw date can't be
        // parsed, the item's preformatted string is shown instead.
        try {
            eventDateView.text = DateFormatter.formatDate(eventItem.date, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR)
        } catch (e: ParseException) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            eventDateView.text = eventItem.date_formatted
        }
        if(!eventItem.image_url.isBlank()) {
            Picasso.get().load(eventItem.image_url).into(eventImage)
        }

        // Set event click listener
        val clickListener = EventCardClickListener(eventItem = eventItem, viewHolder = this, shadowCard = card)

        // The button is shown only when the item says it has a ticket link. Tapping it does
        // nothing when the URL is blank or when no resolver instance is available.
        if(eventItem.has_tickets_link){
            ticketButton.text = eventItem.tickets_label
            ticketButton.setOnClickListener {
                if (eventItem.tickets_url.isNotBlank()) {
                    YCUrlResolver.get()?.resolveUrl(eventItem.tickets_url, context)
                }
            }
            // The outlined look is built from transparent and white, with a 1dp width converted to
            // pixels.
            ticketButton.background = GradientDrawable().getStyledRectangleDrawable(
                Color.TRANSPARENT,
                Color.WHITE,
                UiUtils.dpToPixels(1),
                0
            )
            ticketButton.show()
        }
        else{
            ticketButton.hide()
        }

        // Update text styling
        setCardOnClickAction(clickListener)
        updateStyling(card.style)
        applyGradient(card.style.getCardPrimaryTintColor(context))
        setHardCodedTextColors()
    }

    fun setHardCodedTextColors(){
        eventTitle.setTextColor(Color.WHITE)
        eventDateView.setTextColor(Color.WHITE)
        ticketButton.setTextColor(Color.WHITE)
    }


    /**
     * GradientDrawable's default top-to-bottom orientation puts black at the top of the image
     * overlay, fading to the card's primary tint at the bottom.
     */
    fun applyGradient(gradientColor: Int){
        val eventGradient = GradientDrawable()
        eventGradient.shape = GradientDrawable.RECTANGLE
        eventGradient.colors = intArrayOf(Color.BLACK, gradientColor)
        eventImageGradient.background = eventGradient
    }
}
