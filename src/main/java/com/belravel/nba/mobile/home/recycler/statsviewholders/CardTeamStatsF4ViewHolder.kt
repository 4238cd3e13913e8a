/*
 * Binds a home-feed card that lists team stats as bar views built at bind time. bind applies the
 * card style. If the card has no team stats, bind requests data from the loader; otherwise it
 * passes them to bindTeamStatsData. That method clears the container and adds one TeamStatBarView
 * per stat, taken in order from the nested stats arrays.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.team.data.TeamData
import com.belravel.nba.mobile.ui.TeamStatBarView
import com.belravel.nba.mobileapp.R

class CardTeamStatsF4ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {
    private val loader: RecyclerViewDataLoader?

    private val teamStatsContainer: ViewGroup

    init {
        this.loader = loader

        teamStatsContainer = itemView.findViewById(R.id.card_team_stats_container)
    }

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)

        if (Card.getTeamStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getTeamStatsItem(card)?.let { bindTeamStatsData(it, card) }
        }
    }

    fun bindTeamStatsData(teamData: TeamData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType, card.analyticsId, card.carouselPosition, teamData.id
        ))

        // Clearing first keeps a rebind, or a holder reused for another card, from appending bars
        // after the ones already there.
        teamStatsContainer.removeAllViews()

        if (teamData.stats.size > 0) {
            // Stats come as a list of arrays; the two loops flatten them, so bars appear in list
            // order and then in element order within each array.
            teamData.stats.forEach { namedValueStatArray ->
                namedValueStatArray.forEach { namedValueStat ->
                    try {
                        // The try covers the whole bar build because rankPercentage is converted
                        // with toFloat, which can throw NumberFormatException. A bad value is
                        // logged and only that stat is skipped; its bar is never added, and the
                        // remaining stats still bind.
                        val teamStatBarView = TeamStatBarView(context)
                        teamStatBarView.setTeamStatTitle(namedValueStat.name, card.style.getCardPrimaryTextColor(context))
                        // A rank of 0.2 or more colors the value with the card background color,
                        // and a smaller rank uses the primary text color.
                        if (namedValueStat.rankPercentage.toFloat() >= 0.2f) {
                            teamStatBarView.setTeamStatValue(namedValueStat.value, card.style.getCardBGColor(context))
                        } else {
                            teamStatBarView.setTeamStatValue(namedValueStat.value, card.style.getCardPrimaryTextColor(context))
                        }
                        teamStatBarView.setTeamStatStandingValue(namedValueStat.shortDetail, card.style.getCardPrimaryTextColor(context))
                        // The fill and empty weights always sum to 1. For example, a rank of 0.35
                        // gives 0.35 filled in the tint color and 0.65 empty in the border color.
                        teamStatBarView.setFillContainerWeight(namedValueStat.rankPercentage.toFloat(), 1.0f, card.style.getCardPrimaryTintColor(context))
                        teamStatBarView.setEmptyContainerWeight(1 - namedValueStat.rankPercentage.toFloat(), 1.0f, card.style.getCardBorderColor(context))
                        teamStatBarView.populate()

                        teamStatsContainer.addView(teamStatBarView)
                    } catch (ex: NumberFormatException) {
                        DLog.e("Incorrect Rank Percentage value", ex)
                    }
                }
            }
        }
    }
}
