package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.belravel.nba.mobile.statistics.team.data.TeamData

/**
 * Builds the standings card view of a football (and other leagues') team: its overview stats,
 * one row each.
 */
object NFLStandingsCardCreator {
    /**
     * Takes the style directly; the rows are the same as the basketball card's.
     */
    fun getStandingsCard(container: ViewGroup, teamData: TeamData, context: Context, analyticsMajor: String,
                         analyticsMinor: String?, style: Style): View =
        StandingsRows.build(context, teamData, style)
}

/**
 * The rows both standings cards show: "name  value" for each overview stat.
 */
internal object StandingsRows {
    /**
     * One row per overview stat, in their order; no stats gives an empty vertical layout.
     */
    fun build(context: Context, teamData: TeamData, style: Style): View {
        val table = android.widget.LinearLayout(context)
        table.orientation = android.widget.LinearLayout.VERTICAL
        for (stat in teamData.overviewStats) {
            val row = android.widget.TextView(context)
            row.text = "${stat.name}  ${stat.value}"
            row.setTextColor(style.getCardPrimaryTextColor(context))
            table.addView(row)
        }
        return table
    }
}
