/*
 * Flattens the sections of a parsed ScheduleData into one list of games. Each game is stamped with
 * the node's Team and the heading of its section. lastNGames sorts the list in place and then
 * picks the most recent finished games from it.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.schedule.data.ScheduleData
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.schedule.data.Team

import java.util.ArrayList
import java.util.Collections

class ScheduleGameList(node: Node) : ArrayList<ScheduleGame>() {

    init {
        // An exception here is only reported, so the list keeps the games added before it.
        try {
            val scheduleData = ScheduleData(node)
            for (section in scheduleData) {
                for (game in section) {
                    // A new Team is built from the same Team child for every game, so no two games
                    // share a Team object.
                    game.team = Team(node.getChildWithName("Team"))
                    game.gameSectionHeading = section.heading
                    add(game)
                }
            }
        } catch (ex: Exception) {
            DLog.e("Error reading schedule list data", ex)
        }
    }

    override val size: Int
        get() = super.size


    override fun removeAt(index: Int): ScheduleGame {
        return super.removeAt(index)
    }

    // Sorts this list newest first and returns up to the five latest final games.
    val lastNGames: ArrayList<ScheduleGame>
        get() {
            val n = 5
            val scheduleGames = ArrayList<ScheduleGame>()
            // Sorting and reversing change the order of this list itself on every read of the
            // property. For example, finals on day 1 and day 3, a scheduled game on day 2 and an
            // undated game sort to undated, 1, 2, 3, then reverse to 3, 2, 1, undated, giving the
            // finals from day 3 and day 1.
            Collections.sort(this, ::compare)
            Collections.reverse(this)

            var i = 0
            for (item in this) {
                if (item.type == ScheduleGame.Type.FINAL) {
                    scheduleGames.add(item)
                    i++
                }
                // Checked after each item, so the loop stops as soon as the fifth final is added;
                // with fewer finals it returns them all.
                if (i == n) {
                    break
                }
            }
            return scheduleGames
        }

    /**
     * Games missing a date sort before all dated games and compare equal to each other, so they
     * come last once the list is reversed.
     */
    fun compare(game1: ScheduleGame, game2: ScheduleGame): Int {
        if (game1.dateObject != null && game2.dateObject != null) {
            return game1.dateObject!!.compareTo(game2.dateObject)
        }
        if (game1.dateObject == null && game2.dateObject == null) {
            return 0
        }
        return if (game1.dateObject == null) -1 else 1
    }

}
