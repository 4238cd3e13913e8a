/*
 * Binds a home-feed card that shows up to five team overview stats in fixed slots. Each slot is a
 * name/value pair, and every slot except the last has a separator after it. bind applies the card
 * style. If the card has no team stats yet, bind asks the loader to fetch them; otherwise it hands
 * them to bindTeamStatsData. bindTeamStatsData fills or hides each slot according to the list's
 * length.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.team.data.TeamData
import com.belravel.nba.mobileapp.R

class CardTeamStatsF11ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {
    /**
     * Nullable; when it is null and the card has no team stats, bind only applies styling, and a
     * reused holder keeps whatever its slots showed for an earlier card.
     */
    private val loader: RecyclerViewDataLoader?

    private val teamStatsContainer: ViewGroup

    /**
     * Each of slots 1 to 4 has a name, a value, a separator and a container, and slot i displays
     * overviewStats[i-1].
     */
    private val teamStat1Name: TextView
    private val teamStat1Value: TextView
    private val teamStatSeparator1: View
    private val teamStatContainer1: ViewGroup

    private val teamStat2Name: TextView
    private val teamStat2Value: TextView
    private val teamStatSeparator2: View
    private val teamStatContainer2: ViewGroup

    private val teamStat3Name: TextView
    private val teamStat3Value: TextView
    private val teamStatSeparator3: View
    private val teamStatContainer3: ViewGroup

    private val teamStat4Name: TextView
    private val teamStat4Value: TextView
    private val teamStatSeparator4: View
    private val teamStatContainer4: ViewGroup

    /**
     * Slot 5 has no separator, so its branch in bindTeamStatsData only shows or hides the
     * container.
     */
    private val teamStat5Name: TextView
    private val teamStat5Value: TextView
    private val teamStatContainer5: ViewGroup

    init {
        this.loader = loader

        teamStatsContainer = itemView.findViewById(R.id.card_team_stats_container)

        teamStat1Name = itemView.findViewById(R.id.card_team_stats_stat1_name)
        teamStat1Value = itemView.findViewById(R.id.card_team_stats_stat1_value)
        teamStatSeparator1 = itemView.findViewById(R.id.card_team_stats_separator1)
        teamStatContainer1 = itemView.findViewById(R.id.card_team_stats_container1)

        teamStat2Name = itemView.findViewById(R.id.card_team_stats_stat2_name)
        teamStat2Value = itemView.findViewById(R.id.card_team_stats_stat2_value)
        teamStatSeparator2 = itemView.findViewById(R.id.card_team_stats_separator2)
        teamStatContainer2 = itemView.findViewById(R.id.card_team_stats_container2)

        teamStat3Name = itemView.findViewById(R.id.card_team_stats_stat3_name)
        teamStat3Value = itemView.findViewById(R.id.card_team_stats_stat3_value)
        teamStatSeparator3 = itemView.findViewById(R.id.card_team_stats_separator3)
        teamStatContainer3 = itemView.findViewById(R.id.card_team_stats_container3)

        teamStat4Name = itemView.findViewById(R.id.card_team_stats_stat4_name)
        teamStat4Value = itemView.findViewById(R.id.card_team_stats_stat4_value)
        teamStatSeparator4 = itemView.findViewById(R.id.card_team_stats_separator4)
        teamStatContainer4 = itemView.findViewById(R.id.card_team_stats_container4)

        teamStat5Name = itemView.findViewById(R.id.card_team_stats_stat5_name)
        teamStat5Value = itemView.findViewById(R.id.card_team_stats_stat5_value)
        teamStatContainer5 = itemView.findViewById(R.id.card_team_stats_container5)
    }

    override fun bind(card: ShadowCard) {
        val style = card.style
        // Styling is applied before the data check, so a card still waiting on the loader already
        // carries its style.
        updateStyling(style)

        // getTeamStatsItem is looked up again in the else branch rather than kept in a local, and
        // the safe-call let there runs only when it returns non-null.
        if (Card.getTeamStatsItem(card) == null) {
            // The request is made with the card and this holder's adapterPosition at the time of
            // binding.
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getTeamStatsItem(card)?.let { bindTeamStatsData(it, card) }
        }
    }

    fun bindTeamStatsData(teamData: TeamData, card: ShadowCard) {
        // The minor analytics type is rebuilt on every bind from the card's content type,
        // analytics id and carousel position plus the team id, so a reused holder reports the team
        // it now shows.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType, card.analyticsId, card.carouselPosition, teamData.id
        ))

        // Slot visibility follows the list length. With 3 stats, slots 1 to 3 and separators 1 to
        // 3 are shown while slots 4 and 5 are hidden, and entries past the fifth are never
        // displayed. The else branches hide explicitly because a reused holder may still show
        // slots from an earlier card.
        if (teamData.overviewStats.size > 0) {
            teamStat1Value.text = teamData.overviewStats[0].value
            // Name and value take the card's primary text color and the separator its border
            // color, so colors are re-read from the style of each card bound.
            teamStat1Value.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStat1Name.text = teamData.overviewStats[0].name
            teamStat1Name.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStatSeparator1.setBackgroundColor(card.style.getCardBorderColor(context))
            teamStatContainer1.show()
            teamStatSeparator1.show()
        } else {
            teamStatContainer1.hide()
            teamStatSeparator1.hide()
        }

        if (teamData.overviewStats.size > 1) {
            teamStat2Value.text = teamData.overviewStats[1].value
            teamStat2Value.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStat2Name.text = teamData.overviewStats[1].name
            teamStat2Name.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStatSeparator2.setBackgroundColor(card.style.getCardBorderColor(context))
            teamStatContainer2.show()
            teamStatSeparator2.show()
        } else {
            teamStatContainer2.hide()
            teamStatSeparator2.hide()
        }

        if (teamData.overviewStats.size > 2) {
            teamStat3Value.text = teamData.overviewStats[2].value
            teamStat3Value.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStat3Name.text = teamData.overviewStats[2].name
            teamStat3Name.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStatSeparator3.setBackgroundColor(card.style.getCardBorderColor(context))
            teamStatContainer3.show()
            teamStatSeparator3.show()
        } else {
            teamStatContainer3.hide()
            teamStatSeparator3.hide()
        }

        if (teamData.overviewStats.size > 3) {
            teamStat4Value.text = teamData.overviewStats[3].value
            teamStat4Value.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStat4Name.text = teamData.overviewStats[3].name
            teamStat4Name.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStatSeparator4.setBackgroundColor(card.style.getCardBorderColor(context))
            teamStatContainer4.show()
            teamStatSeparator4.show()
        } else {
            teamStatContainer4.hide()
            teamStatSeparator4.hide()
        }

        // This is the only slot without a separator to toggle; with 5 or more entries all five
        // slots are visible.
        if (teamData.overviewStats.size > 4) {
            teamStat5Value.text = teamData.overviewStats[4].value
            teamStat5Value.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStat5Name.text = teamData.overviewStats[4].name
            teamStat5Name.setTextColor(card.style.getCardPrimaryTextColor(context))
            teamStatContainer5.show()
        } else {
            teamStatContainer5.hide()
        }
    }
}
