/*
 * Parses a game's XML node into a home team and an away team, each carrying its own attributes and
 * stat sections, plus the game id, an unavailability message and which team the game starts on.
 * Team is an inner class, so each Team keeps a reference to the PlayerGameStats that built it.
 * selectedTeam is the only property of the outer class that can be reassigned after construction.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.statistics.player.data.PlayerStatSection

class PlayerGameStats(node: Node) {

    val homeTeam: Team
    val awayTeam: Team
    val unavailableText: String
    val gameId: String
    var selectedTeam: SelectedTeam

    init {
        homeTeam = Team(node.getChildWithName("HomeTeam"))
        awayTeam = Team(node.getChildWithName("AwayTeam"))
        unavailableText = node.getTextForChild("Unavailable")
        gameId = node.getTextForChild("Id")
        // Any DefaultTeam text other than exactly "H" or "A" makes valueOf throw
        // IllegalArgumentException, so the game falls back to the home team.
        selectedTeam = try {
            SelectedTeam.valueOf(node.getTextForChild("DefaultTeam"))
        } catch (ex: IllegalArgumentException) {
            DLog.e("No Default team value sent, Defaulting to Home Team", ex)
            SelectedTeam.H
        }
    }

    enum class SelectedTeam {
        H, A;

        companion object {
            /**
             * Only 1 maps to H; every other value, including 0 or a negative number, maps to A.
             */
            fun intToType(value: Int): SelectedTeam {
                return if (value == 1) H else A
            }
        }
    }

    inner class Team(node: Node) {
        var id: String
        var name: String
        var tricode: String
        var full_name: String
        /**
         * Both start as null and init never sets them.
         */
        var logo_url: String? = null
        var record: String? = null
        var gameStats: MutableList<PlayerStatSection>

        init {
            full_name = node.getAttributeWithName("FullName")
            name = node.getAttributeWithName("Name")
            tricode = node.getAttributeWithName("TriCode")
            id = node.getAttributeWithName("Id")
            gameStats = arrayListOf()
            // Adds one PlayerStatSection per StatsSection child, in document order.
            for (playerStatNode in node.getChildrenWithName("StatsSection")) {
                gameStats.add(PlayerStatSection(playerStatNode))
            }
        }
    }
}
