/*
 * Binds a team-stats card that shows up to three leaders of one category. The first leader gets a
 * name, a position, a stat and a hero image, and the second and third leaders get a name and a
 * position only. bind applies the card's style first. It then either asks the optional loader to
 * fetch the leader category for this adapter position, or, if the card already carries that
 * category, fills the views through bindLeaderCategoryData. Every bind sets each leader slot to
 * shown or hidden, because a holder is reused across cards.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.AutoResizeTextView
import com.belravel.common.android.util.LeaderCategory
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

/**
 * If loader is null and the card has no leader category yet, bind leaves the leader views holding
 * whatever the previous bind put there.
 */
class CardTeamStatsF5BViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val cardHeading = itemView.findViewById<TextView>(R.id.card_team_stats_heading)

    /**
     * The view is looked up as an AutoResizeTextView but stored as a TextView, so only TextView
     * members are used on it here.
     */
    private val leader1Name: TextView = itemView.findViewById<AutoResizeTextView>(R.id.card_team_stats_leader1_name)
    private val leader1Pos = itemView.findViewById<TextView>(R.id.card_team_stats_leader1_position)
    private val leader1StatValue = itemView.findViewById<TextView>(R.id.card_team_stats_leader1_stat_value)
    private val leader1Image = itemView.findViewById<ImageView>(R.id.card_team_stats_leader1_image)

    /**
     * The text of leader2Number and leader3Number is never set in this class; here they are only
     * shown, hidden and colored.
     */
    private val leader2Number = itemView.findViewById<TextView>(R.id.card_team_stats_leader2_number)
    private val leader2Name = itemView.findViewById<TextView>(R.id.card_team_stats_leader2_name)
    private val leader2Pos = itemView.findViewById<TextView>(R.id.card_team_stats_leader2_position)

    private val leader3Number = itemView.findViewById<TextView>(R.id.card_team_stats_leader3_number)
    private val leader3Name = itemView.findViewById<TextView>(R.id.card_team_stats_leader3_name)
    private val leader3Pos = itemView.findViewById<TextView>(R.id.card_team_stats_leader3_position)

    private val leaderSeparator = itemView.findViewById<View>(R.id.card_team_stats_leader_separator)

    /**
     * Style is applied on every bind, even when the leader data still has to be loaded.
     */
    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        if (Card.getLeaderCategoryItem(card) == null) {
            // This only makes the request; no leader view is touched on this path.
            loader?.loadDataFor(card, adapterPosition)
        } else {
            // The category is looked up a second time, and the ?.let guard binds nothing if that
            // second lookup returns null.
            Card.getLeaderCategoryItem(card)?.let { bindLeaderCategoryData(it, card) }
        }
    }

    /**
     * A slot counts as empty when its leader id is blank, meaning empty or whitespace only. Its
     * views are then set INVISIBLE rather than GONE, so they keep their space and the other slots
     * do not shift.
     */
    fun bindLeaderCategoryData(leaderCategory: LeaderCategory, card: ShadowCard) {
        // The analytics minor type is built on each bind from the card's content type, analytics
        // id and carousel position, plus the team id of the category.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                leaderCategory.teamId))

        cardHeading.text = leaderCategory.title
        val leaderOne = leaderCategory.leader1
        val leaderTwo = leaderCategory.leader2
        val leaderThree = leaderCategory.leader3

        // Views hidden for a blank leader are made visible again when a reused holder binds a card
        // with that leader present.
        if (!leaderOne.id.isBlank()) {
            leader1Name.visibility = View.VISIBLE
            leader1Pos.visibility = View.VISIBLE
            leader1StatValue.visibility = View.VISIBLE
            leader1Name.text = leaderCategory.leader1.name
            // For example, number "23" and positionLong "Forward" give "#23 Forward".
            leader1Pos.text = "#" + leaderCategory.leader1.number + " " + leaderCategory.leader1.positionLong
            // The value and the short stat name are joined with one space, so "27.4" and "PPG"
            // give "27.4 PPG".
            leader1StatValue.text = leaderCategory.leader1.statVal + " " + leaderCategory.leader1.statShortName

            // With an empty URL no load is started, so any pending load is cancelled and the
            // image view is cleared.
            if(leaderOne.heroImageUrl.isNotEmpty()){
                Picasso.get().load(leaderCategory.leader1.heroImageUrl).into(leader1Image)
            } else {
                Picasso.get().cancelRequest(leader1Image)
                leader1Image.setImageDrawable(null)
            }
        } else {
            leader1Name.visibility = View.INVISIBLE
            leader1Pos.visibility = View.INVISIBLE
            leader1StatValue.visibility = View.INVISIBLE
            // A pending load for this reused image view is cancelled before the view is cleared,
            // so it cannot set a stale image after the slot has been emptied.
            Picasso.get().cancelRequest(leader1Image)
            leader1Image.setImageDrawable(null)
        }

        // The second and third slots show only number, name and position; no stat is bound for
        // them in this layout.
        if (!leaderTwo.id.isBlank()) {
            leader2Name.visibility = View.VISIBLE
            leader2Pos.visibility = View.VISIBLE
            leader2Number.visibility = View.VISIBLE
            leader2Name.text = leaderCategory.leader2.name
            leader2Pos.text = "#" + leaderCategory.leader2.number + " " + leaderCategory.leader2.positionLong
        } else {
            leader2Name.visibility = View.INVISIBLE
            leader2Pos.visibility = View.INVISIBLE
            leader2Number.visibility = View.INVISIBLE
        }

        if (!leaderThree.id.isBlank()) {
            leader3Name.visibility = View.VISIBLE
            leader3Pos.visibility = View.VISIBLE
            leader3Number.visibility = View.VISIBLE
            leader3Name.text = leaderCategory.leader3.name
            leader3Pos.text = "#" + leaderCategory.leader3.number + " " + leaderCategory.leader3.positionLong
        } else {
            leader3Name.visibility = View.INVISIBLE
            leader3Pos.visibility = View.INVISIBLE
            leader3Number.visibility = View.INVISIBLE
        }

    }

    /**
     * The heading and the second and third leaders use the primary text color. The first leader's
     * name and stat value use the tint color instead, and its position uses the secondary color.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        cardHeading.setTextColor(color)
        leader2Name.setTextColor(color)
        leader3Name.setTextColor(color)

        leader2Number.setTextColor(color)
        leader3Number.setTextColor(color)

        leader2Pos.setTextColor(color)
        leader3Pos.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        leader1Pos.setTextColor(color)
    }

    /**
     * The separator takes the border color, so it matches the card outline on this path.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        leaderSeparator.setBackgroundColor(cardBorderColor)
    }

    /**
     * The separator is colored here as well, so it follows the border color when a background
     * image is used too.
     */
    override fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        leaderSeparator.setBackgroundColor(cardBorderColor)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        leader1Name.setTextColor(color)
        leader1StatValue.setTextColor(color)
    }

}
