/*
 * Collects the position filter labels and the player stat rows from every Group child of a roster
 * node, appending them in document order across groups.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer

import java.util.ArrayList

class RosterData(node: Node) {
    val players = ArrayList<StatisticsPlayer>()
    /**
     * Position labels from all groups share this one list, and repeated labels are kept.
     */
    val filters = ArrayList<String?>()

    init {
        // A single try wraps the whole loop, so a failure partway through keeps whatever was added
        // before it and skips the rest.
        try {
            for (group in node.getChildrenWithName("Group")) {
                if (group.hasChildWithName("PositionFilters")) {
                    for (filter in group.getChildWithName("PositionFilters").getChildrenWithName("Position")) {
                        filters.add(filter.text)
                    }
                }
                for (player in group.getChildrenWithName("PlayerStats")) {
                    players.add(StatisticsPlayer(player))
                }
            }
        } catch (ex: Exception) {
            DLog.e("Error reading roster data", ex)
        }
    }
}
