/*
 * Renders a stats card with two leaders, one for the away team and one for the home team, each
 * with a photo, name, jersey line and five label/value stat pairs. The views are looked up once
 * when the holder is built; bind runs each time the holder is reused, and only reaches
 * bindStatsCard when the card yields box score data. bindStatsCard sets the analytics type, writes
 * the title, images, texts and tap handlers from the box score's topScorers. The color and
 * background overrides restyle the leader views and the separator when the base holder applies a
 * card theme.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobileapp.R

/**
 * Field indices are zero-based while the layout ids are one-based, so each StatN field is bound to
 * the view whose id says stat(N+1).
 */
class CardStatsE6ViewHolder(itemView: View, loader: RecyclerViewDataLoader) :
    BaseStatsViewHolder(itemView, loader) {

    private val awayLeaderImage: ImageView = itemView.findViewById(
        R.id.card_away_leader_image
    )
    private val awayLeaderName: TextView = itemView.findViewById(
        R.id.card_away_leader_name
    )
    private val awayLeaderInfo: TextView = itemView.findViewById(
        R.id.card_away_leader_info
    )

    /**
     * For example, awayLeaderStat0Label is the view with id card_away_leader_stat1_label; the same
     * offset holds for every away and home stat pair below.
     */
    private val awayLeaderStat0Label: TextView = itemView.findViewById(
        R.id.card_away_leader_stat1_label
    )
    private val awayLeaderStat0Value: TextView = itemView.findViewById(
        R.id.card_away_leader_stat1_value
    )

    private val awayLeaderStat1Label: TextView = itemView.findViewById(
        R.id.card_away_leader_stat2_label
    )
    private val awayLeaderStat1Value: TextView = itemView.findViewById(
        R.id.card_away_leader_stat2_value
    )

    private val awayLeaderStat2Label: TextView = itemView.findViewById(
        R.id.card_away_leader_stat3_label
    )
    private val awayLeaderStat2Value: TextView = itemView.findViewById(
        R.id.card_away_leader_stat3_value
    )

    private val awayLeaderStat3Label: TextView = itemView.findViewById(
        R.id.card_away_leader_stat4_label
    )
    private val awayLeaderStat3Value: TextView = itemView.findViewById(
        R.id.card_away_leader_stat4_value
    )

    private val awayLeaderStat4Label: TextView = itemView.findViewById(
        R.id.card_away_leader_stat5_label
    )
    private val awayLeaderStat4Value: TextView = itemView.findViewById(
        R.id.card_away_leader_stat5_value
    )

    /**
     * Whole away leader block used as the tap target; its listener is set in bindStatsCard.
     */
    private val awayLeaderContainer: ViewGroup = itemView.findViewById(
        R.id.card_away_leader_container
    )

    private val homeLeaderImage: ImageView = itemView.findViewById(
        R.id.card_home_leader_image
    )
    private val homeLeaderName: TextView = itemView.findViewById(
        R.id.card_home_leader_name
    )
    private val homeLeaderInfo: TextView = itemView.findViewById(
        R.id.card_home_leader_info
    )

    private val homeLeaderStat0Label: TextView = itemView.findViewById(
        R.id.card_home_leader_stat1_label
    )
    private val homeLeaderStat0Value: TextView = itemView.findViewById(
        R.id.card_home_leader_stat1_value
    )

    private val homeLeaderStat1Label: TextView = itemView.findViewById(
        R.id.card_home_leader_stat2_label
    )
    private val homeLeaderStat1Value: TextView = itemView.findViewById(
        R.id.card_home_leader_stat2_value
    )

    private val homeLeaderStat2Label: TextView = itemView.findViewById(
        R.id.card_home_leader_stat3_label
    )
    private val homeLeaderStat2Value: TextView = itemView.findViewById(
        R.id.card_home_leader_stat3_value
    )

    private val homeLeaderStat3Label: TextView = itemView.findViewById(
        R.id.card_home_leader_stat4_label
    )
    private val homeLeaderStat3Value: TextView = itemView.findViewById(
        R.id.card_home_leader_stat4_value
    )

    private val homeLeaderStat4Label: TextView = itemView.findViewById(
        R.id.card_home_leader_stat5_label
    )
    private val homeLeaderStat4Value: TextView = itemView.findViewById(
        R.id.card_home_leader_stat5_value
    )

    private val homeLeaderContainer: ViewGroup = itemView.findViewById(
        R.id.card_home_leader_container
    )

    /**
     * Divider between the away and home leader blocks, painted with the card border color by both
     * background overrides.
     */
    private val leaderSeparator: View = itemView.findViewById(
        R.id.card_stats_leader_separator
    )
    /**
     * super.bind runs first so the base holder state is set before the stats views are filled;
     * when getGameStatsItem returns null, bindStatsCard is skipped and the stats views keep
     * whatever an earlier bind wrote.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)

        Card.getGameStatsItem(card)?.let { bindStatsCard(it, card) }
    }

    /**
     * The analytics type is overridden with the box score's gameId before any view is filled, so
     * it is in place whatever branch the title or image logic takes.
     */
    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        val stats = boxScore.topScorers

        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                boxScore.gameId
            )
        )

        // Header present hides the title; otherwise a non-blank stats title is shown, and a blank
        // one (for example "  ") falls back to "TOP SCORERS".
        if (card.hasCardHeader()) cardStatTitle.hide() else if (stats.title.isNotBlank()) {
            cardStatTitle.text = stats.title
        } else cardStatTitle.text = "TOP SCORERS"

        // A blank image URL skips the load; any pending load is cancelled and the view is cleared
        // so it does not keep the image of a player from a previously bound card.
        if (stats.awayLeader.imageUrl.isNotBlank()) {
            Picasso
                .get()
                .load(stats.awayLeader.imageUrl)
                .transform(ImageViewCircleTransformer())
                .into(awayLeaderImage)
        } else {
            Picasso.get().cancelRequest(awayLeaderImage)
            awayLeaderImage.setImageDrawable(null)
        }

        awayLeaderName.text = stats.awayLeader.name
        // Builds the jersey line by concatenation, so number 23 and position F give "#23 F".
        awayLeaderInfo.text =
            "#" + stats.awayLeader.number + " " + stats.awayLeader.position
        awayLeaderStat0Label.text = stats.awayLeader.stat0Label
        awayLeaderStat0Value.text = stats.awayLeader.stat0Text

        awayLeaderStat1Label.text = stats.awayLeader.stat1Label
        awayLeaderStat1Value.text = stats.awayLeader.stat1Text

        awayLeaderStat2Label.text = stats.awayLeader.stat2Label
        awayLeaderStat2Value.text = stats.awayLeader.stat2Text

        awayLeaderStat3Label.text = stats.awayLeader.stat3Label
        awayLeaderStat3Value.text = stats.awayLeader.stat3Text

        awayLeaderStat4Label.text = stats.awayLeader.stat4Label
        awayLeaderStat4Value.text = stats.awayLeader.stat4Text

        // The listener is replaced on every bind and captures this bind's boxScore and card, so a
        // tap on a recycled holder acts on the data currently shown; it passes stats.title as-is,
        // not the "TOP SCORERS" fallback.
        awayLeaderContainer.setOnClickListener {
            // Opens the game stats destination with the whole box score, then reports the click
            // with the same card fields used to build the analytics type.
            dataLoader.loadGeneric(R.id.nav_gamestats, boxScore, stats.title)
            cardView.redesignAnalyticsReporter.analyticsContentCardClick(
                card.getGenericTabName(),
                boxScore.gameId,
                card.analyticsId,
                card.contentType,
                card.carouselPosition
            )
        }

        // Home photo follows the same load-or-clear rule as the away photo above.
        if (stats.homeLeader.imageUrl.isNotBlank()) {
            Picasso
                .get()
                .load(stats.homeLeader.imageUrl)
                .transform(ImageViewCircleTransformer())
                .into(homeLeaderImage)
        } else {
            Picasso.get().cancelRequest(homeLeaderImage)
            homeLeaderImage.setImageDrawable(null)
        }

        homeLeaderName.text = stats.homeLeader.name
        homeLeaderInfo.text =
            "#" + stats.homeLeader.number + " " + stats.homeLeader.position
        homeLeaderStat0Label.text = stats.homeLeader.stat0Label
        homeLeaderStat0Value.text = stats.homeLeader.stat0Text

        homeLeaderStat1Label.text = stats.homeLeader.stat1Label
        homeLeaderStat1Value.text = stats.homeLeader.stat1Text

        homeLeaderStat2Label.text = stats.homeLeader.stat2Label
        homeLeaderStat2Value.text = stats.homeLeader.stat2Text

        homeLeaderStat3Label.text = stats.homeLeader.stat3Label
        homeLeaderStat3Value.text = stats.homeLeader.stat3Text

        homeLeaderStat4Label.text = stats.homeLeader.stat4Label
        homeLeaderStat4Value.text = stats.homeLeader.stat4Text

        // Same action as the away container: both leaders open the same game stats screen for this
        // box score rather than a per-player view.
        homeLeaderContainer.setOnClickListener {
            dataLoader.loadGeneric(R.id.nav_gamestats, boxScore, stats.title)
            cardView.redesignAnalyticsReporter.analyticsContentCardClick(
                card.getGenericTabName(),
                boxScore.gameId,
                card.analyticsId,
                card.contentType,
                card.carouselPosition
            )
        }
    }

    /**
     * The secondary color reaches only the two jersey lines, leaving names and stats to the
     * primary colors.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        awayLeaderInfo.setTextColor(color)
        homeLeaderInfo.setTextColor(color)
    }

    /**
     * The primary tint is used for the two player names only.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        awayLeaderName.setTextColor(color)
        homeLeaderName.setTextColor(color)
    }

    /**
     * Applies one color to the title and all twenty stat views, ten per leader, label and value
     * alike.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)

        awayLeaderStat0Value.setTextColor(color)
        awayLeaderStat0Label.setTextColor(color)
        awayLeaderStat1Value.setTextColor(color)
        awayLeaderStat1Label.setTextColor(color)
        awayLeaderStat2Value.setTextColor(color)
        awayLeaderStat2Label.setTextColor(color)
        awayLeaderStat3Value.setTextColor(color)
        awayLeaderStat3Label.setTextColor(color)
        awayLeaderStat4Value.setTextColor(color)
        awayLeaderStat4Label.setTextColor(color)

        homeLeaderStat0Value.setTextColor(color)
        homeLeaderStat0Label.setTextColor(color)
        homeLeaderStat1Value.setTextColor(color)
        homeLeaderStat1Label.setTextColor(color)
        homeLeaderStat2Value.setTextColor(color)
        homeLeaderStat2Label.setTextColor(color)
        homeLeaderStat3Value.setTextColor(color)
        homeLeaderStat3Label.setTextColor(color)
        homeLeaderStat4Value.setTextColor(color)
        homeLeaderStat4Label.setTextColor(color)
    }

    /**
     * After the base card is repainted, the separator takes the border color so the divider
     * matches the card edge.
     */
    override fun updateBackgroundAndBorderColor(
        cardBGColor: Int,
        cardBorderColor: Int, borderRadius: Int
    ) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        leaderSeparator.setBackgroundColor(cardBorderColor)
    }

    /**
     * The background image path has its own override, so the separator is repainted here too;
     * without it the divider would keep its previous color when a background image is used.
     */
    override fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int, borderRadius: Int
    ) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        leaderSeparator.setBackgroundColor(cardBorderColor)
    }
}
