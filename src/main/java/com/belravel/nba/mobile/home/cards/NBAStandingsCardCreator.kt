package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.belravel.nba.mobile.statistics.team.data.TeamData

/**
 * Builds the standings card view of a basketball team: its overview stats, one row each.
 */
object NBAStandingsCardCreator {
    /**
     * Shares the football card's rows, styled by this card's style.
     */
    fun getStandingsCard(container: ViewGroup, teamData: TeamData, context: Context, analyticsMajor: String,
                         analyticsMinor: String?, card: Card): View =
        StandingsRows.build(context, teamData, card.style)
}
