/*
 * Binds a roster card to one player row. It applies the card style, reads a roster item from the
 * card and, when there is one, replaces the container's contents with a newly inflated player
 * layout. The layout is filled with name, position, a combined number/height/weight line and a
 * remote image, all tinted from the card style. The analytics minor type is replaced with one
 * built from the card and the item id. A tap opens the item's clickthrough URL if it has one,
 * otherwise the player screen.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import org.akc.akcmtb.R

class CardRosterF2ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // When no roster item comes back, only the styling is updated and the container keeps
        // whatever views an earlier bind left in it.
        Card.getRosterItem(card)?.let { item ->
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, item.id).let {
                overrideAnalyticsTypeMinor(it)
            }

            // Clearing first and adding once at the end leaves exactly one player layout in the
            // container per bind, so a recycled holder does not stack old rows.
            container?.removeAllViews()

            // attachToRoot is false because the view is added by hand after it is filled. The cast
            // fails if the layout's root is not a ConstraintLayout.
            val cardLayout =
                inflater.inflate(R.layout.card_roster_f2_player_layout, container, false) as ConstraintLayout

            val cardRosterPlayerName =
                cardLayout.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_roster_player_name)
            val cardRosterPlayerInfo =
                cardLayout.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_roster_player_info)
            val cardRosterPlayerImage =
                cardLayout.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.card_roster_player_image)
            val cardRosterPlayerPosition =
                cardLayout.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_roster_player_position)
            val cardRosterHorizontalSeparator =
                cardLayout.findViewById<View>(com.belravel.nba.mobileapp.R.id.card_roster_horizontal_separator)
            val cardRosterVerticalSeparator =
                cardLayout.findViewById<View>(com.belravel.nba.mobileapp.R.id.card_roster_vertical_separator)

            cardRosterPlayerName.text = item.name
            cardRosterPlayerPosition.text = item.position
            cardRosterPlayerName.setTextColor(card.style.getCardPrimaryTextColor(context))
            cardRosterPlayerPosition.setTextColor(card.style.getCardPrimaryTextColor(context))
            // Alpha applies to the whole view, so the position text is drawn at 15% opacity.
            cardRosterPlayerPosition.setAlpha(0.15f)
            // For example, number 23, height 6-9 and weight 250 give "#23 6-9, 250".
            cardRosterPlayerInfo.text = "#${item.number} ${item.height}, ${item.weight}"
            cardRosterPlayerInfo.setTextColor(card.style.getCardSecondaryTextColor(context))

            // A URL that is blank after trimming skips loading, so the freshly inflated image view
            // keeps its layout default.
            if (item.imageUrl.trim().isNotEmpty()) {
                Picasso.get()
                    .load(item.imageUrl.trim())
                    .into(cardRosterPlayerImage)
            }

            cardRosterHorizontalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))
            cardRosterVerticalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))

            // The clickthrough check runs on each tap, using the item captured at bind time. If
            // the resolver instance is null, a tap with a URL does nothing.
            cardLayout.setOnClickListener {
                if (item.cardData.clickthroughURL.isNotBlank()) {
                    YCUrlResolver.get()?.resolveUrl(item.cardData.clickthroughURL, context)
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, item.id))
                }
            }

            container?.addView(cardLayout)
        }
    }
}
