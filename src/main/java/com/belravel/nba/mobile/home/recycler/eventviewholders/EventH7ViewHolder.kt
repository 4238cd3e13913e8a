/*
 * Binds an event card in the home list to a recycled item view: a fitted image, an optional row of
 * one or two styled buttons, and a card-wide tap that resolves the event's deep link. Each bind
 * first records an analytics minor type built from the card and the event. It then loads or clears
 * the image and lays out the buttons. Last, it installs the card tap and applies the card style.
 * Widths read once from the inflated layout let each bind restore the button layout instead of
 * keeping what an earlier bind left on the recycled views.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

class EventH7ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val eventImage = itemView.findViewById<ImageView>(R.id.card_event_h7_image)
    private val eventDateView = itemView.findViewById<TextView>(R.id.card_event_h7_date)
    private val buttonOne = itemView.findViewById<TextView>(R.id.card_event_h7_button_one)
    private val buttonTwo = itemView.findViewById<TextView>(R.id.card_event_h7_button_two)
    private val buttonsContainer = itemView.findViewById<LinearLayout>(R.id.card_event_h7_button_container)
    private val eventImageGradient = itemView.findViewById<ImageView>(R.id.card_event_h7_image_gradient)
    /**
     * Read at construction, before any bind changes it. The two-button branch puts this width back
     * after a one-button bind has set button one to MATCH_PARENT.
     */
    private val buttonOneWidth = buttonOne.layoutParams.width
    /**
     * The inflated container width. The one-button branch restores it after a two-button bind has
     * set the container to WRAP_CONTENT.
     */
    private val buttonsContainerWidth = buttonsContainer.layoutParams.width

    override fun bind(card: ShadowCard) {
        // Nothing below runs when no event item is found for the card, so the views keep whatever
        // the previous bind set on them.
        Card.getEventItem(card)?.let { eventItem ->

            val minor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                eventItem.id
            )
            // The value combines the card's content type, analytics id and carousel position with
            // the event id.
            overrideAnalyticsTypeMinor(minor)

            // A blank image URL skips the load; the recycled ImageView is cleared so it does not
            // keep the image it showed before.
            if (eventItem.image_url.isNotBlank()) {
                // fit() scales the image to the ImageView's measured size, so the load waits until
                // the view has been laid out.
                Picasso.get().load(eventItem.image_url).fit().into(eventImage)
            } else {
                Picasso.get().cancelRequest(eventImage)
                eventImage.setImageDrawable(null)
            }

            // Built here but installed only near the end of bind. A blank deepLinkUrl makes the
            // tap do nothing, and so does a null from YCUrlResolver.get().
            val onClickListener = View.OnClickListener {
                if (eventItem.deepLinkUrl.isNotBlank()) YCUrlResolver.get()?.resolveUrl(eventItem.deepLinkUrl, context)
            }

            // A null or empty list falls to the else branch, which hides the row and both buttons
            // just as the three-or-more case does.
            if (!eventItem.buttons.isNullOrEmpty() && eventItem.buttons.size>0) {
                buttonsContainer.show()
                when {
                    // Only one or two buttons are handled. With three or more the container and
                    // both buttons are hidden.
                    eventItem.buttons.size == 1 -> {

                        // Inside apply, Title and ycUrl belong to this button item, and they are
                        // still captured when the click listener runs later.
                        eventItem.buttons[0].apply {
                            buttonTwo.hide()
                            buttonOne.show()
                            val lp = buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
                            // Insets the single button 60dp from each edge of the row.
                            lp.marginStart = UiUtils.dpToPixels(60)
                            lp.marginEnd = UiUtils.dpToPixels(60)
                            lp.width = buttonsContainerWidth
                            buttonsContainer.layoutParams = lp

                            // The full width set here is reset by the two-button branch.
                            val wp = buttonOne.layoutParams
                            wp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            buttonOne.layoutParams = wp

                            buttonOne.text = Title
                            // The text and background colours come from the card style, so they
                            // follow the style of whichever card is being bound.
                            buttonOne.setTextColor(card.style.getCardPrimaryTintColor(context))
                            buttonOne.background = GradientDrawable().getStyledRectangleDrawable(
                                card.style.getBackgroundColor(context),
                                card.style.getCardPrimaryTintColor(context),
                                2,
                                0
                            )
                            buttonOne.setOnClickListener {
                                // YC links go through the resolver with PUSH_TOP. Any other URL
                                // opens WebActivity with the URL string in EXTRA_URL.
                                if (ycUrl.isYCLink()) {
                                    YCUrlResolver.get()?.resolveUrl(ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                                } else {
                                    val i = Intent(context, WebActivity::class.java)
                                    i.putExtra(WebActivity.EXTRA_URL, ycUrl.toStringUrl())
                                    context.startActivity(i)
                                }
                            }
                        }

                    }
                    // With two buttons the margins are set to zero and the container wraps its
                    // content, so the row is only as wide as the two buttons.
                    eventItem.buttons.size == 2 -> {
                        buttonOne.show()
                        buttonTwo.show()
                        val lp = buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
                        lp.marginStart = UiUtils.dpToPixels(0)
                        lp.marginEnd = UiUtils.dpToPixels(0)
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        buttonsContainer.layoutParams = lp

                        val wp = buttonOne.layoutParams
                        // Without this, a view that last showed one button would keep button one
                        // at MATCH_PARENT, and it would crowd out button two.
                        wp.width = buttonOneWidth
                        buttonOne.layoutParams = wp

                        eventItem.buttons[0].apply {
                            buttonOne.text = Title
                            buttonOne.setTextColor(card.style.getCardPrimaryTintColor(context))
                            buttonOne.background = GradientDrawable().getStyledRectangleDrawable(
                                card.style.getBackgroundColor(context),
                                card.style.getCardPrimaryTintColor(context),
                                2,
                                0
                            )
                            buttonOne.setOnClickListener {
                                if (ycUrl.isYCLink()) {
                                    // Here this is the first button item, not the view holder.
                                    YCUrlResolver.get()?.resolveUrl(this.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                                } else {
                                    val i = Intent(context, WebActivity::class.java)
                                    i.putExtra(WebActivity.EXTRA_URL, ycUrl.toStringUrl())
                                    context.startActivity(i)
                                }
                            }
                        }

                        // The second item drives buttonTwo, with the same colours and the same
                        // click routing as the first.
                        eventItem.buttons[1].apply {
                            buttonTwo.text = Title
                            buttonTwo.setTextColor(card.style.getCardPrimaryTintColor(context))
                            buttonTwo.background = GradientDrawable().getStyledRectangleDrawable(
                                card.style.getBackgroundColor(context),
                                card.style.getCardPrimaryTintColor(context),
                                2,
                                0
                            )
                            buttonTwo.setOnClickListener {
                                if (ycUrl.isYCLink()) {
                                    YCUrlResolver.get()?.resolveUrl(this.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                                } else {
                                    val i = Intent(context, WebActivity::class.java)
                                    i.putExtra(WebActivity.EXTRA_URL, ycUrl.toStringUrl())
                                    context.startActivity(i)
                                }
                            }
                        }
                    }
                    else -> {
                        // The container's layout params are left as they are here. The next one-
                        // or two-button bind sets them again.
                        buttonsContainer.hide()
                        buttonOne.hide()
                        buttonTwo.hide()
                    }
                }
            } else {
                buttonsContainer.hide()
                buttonOne.hide()
                buttonTwo.hide()
            }

            // The listener captures this bind's eventItem, so the card tap follows the event that
            // is shown now.
            setCardOnClickAction(onClickListener)
            card.style.apply {
                // Inside apply, this is the card's style object, so updateStyling is handed the
                // style itself.
                updateStyling(this)
            }
        }

    }
}
