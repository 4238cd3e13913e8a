/*
 * Shows one injured player on a card. bind styles the card and, when the card carries an injury
 * item, fills in the player's picture, position, name, injury and status, then attaches a click
 * listener built from that player. When the card has no injury item, no load is requested and the
 * fields are left untouched. The two color overrides decide which text views take the secondary
 * color and which take the primary tint.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobileapp.R

class CardInjuryReportG51ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val playerImage: ImageView = itemView.findViewById(R.id.card_injury_report_player_image)
    private val playerPos: TextView = itemView.findViewById(R.id.card_injury_report_player_pos)
    private val playerName: TextView = itemView.findViewById(R.id.card_injury_report_player_name)
    private val playerInjury: TextView = itemView.findViewById(R.id.card_injury_report_player_info)
    private val playerInjuryStatus: TextView = itemView.findViewById(R.id.card_injury_report_player_status)


    override fun bind(card: ShadowCard) {

        card.style.let { updateStyling(it) }

        Card.getInjuryReportItem(card)?.let {
            bindInjuryCard(it, card)
        }

    }

    fun bindInjuryCard(injuryData: InjuryPlayer, card: ShadowCard) {
        // The player's id is the last part of the analytics minor type, so each player row reports
        // its own value.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, injuryData.id))
        // With an empty image URL no load is made and the picture is cleared, so a recycled
        // holder does not show the previous player's picture.
        if (injuryData.imgUrl.isNotEmpty()) Picasso.get().load(injuryData.imgUrl).transform(ImageViewCircleTransformer()).into(playerImage)
        else {
            Picasso.get().cancelRequest(playerImage)
            playerImage.setImageDrawable(null)
        }
        playerPos.text = injuryData.position
        playerInjury.text = injuryData.injury
        playerName.text = injuryData.name
        playerInjuryStatus.text = injuryData.injuryStatus
        // A new listener is built on every bind from the current player and card, so a click on a
        // recycled holder refers to the player now shown.
        setCardOnClickAction(InjuryReportOnClickListener(injuryData, this, card))

    }

    /**
     * The status and injury detail take the secondary color, while the position and name take the
     * primary tint below.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        playerInjuryStatus.setTextColor(color)
        playerInjury.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        playerPos.setTextColor(color)
        playerName.setTextColor(color)
    }

}
