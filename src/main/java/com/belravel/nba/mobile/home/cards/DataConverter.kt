/*
 * DataConverter turns a card's server response (an XML Node) into a flat list of display items,
 * choosing how to parse it by the card's content type. Some branches parse a collection and add
 * each element on its own (media groups, schedule games, roster players, events, team categories,
 * injuries), while others add the single parsed object. Content types with no branch log a warning
 * and give an empty list. The generic overload instead takes an object that is already built and
 * wraps it in a one-element list, but only for the two SSO content types.
 */
package com.belravel.nba.mobile.home.cards

import android.util.Log
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.calendar.events.EventsData
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData
import com.belravel.nba.mobile.home.cards.Card.ContentType.*
import com.belravel.nba.mobile.home.data.PlayerGameStats
import com.belravel.nba.mobile.home.data.RosterData
import com.belravel.nba.mobile.home.data.ScheduleGameList
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.media.data.MediaData
import com.belravel.nba.mobile.schedule.data.ScheduleData
import com.belravel.nba.mobile.schedule.data.Team
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.statistics.team.data.TeamData

/**
 * Holds misc methods for reading data
 */
class DataConverter {
    /**
     * Used to read responses received from the server and transform to related object.
     */
    fun flattenResponse(responseNode: Node, contentType: Card.ContentType): List<Any> {
        // The same list is returned after the when, so a type with no branch gives an empty list
        // rather than null.
        val dataList: MutableList<Any> = ArrayList()
            when (contentType) {
                Media -> {

                    val mediaData = MediaData(responseNode)
                    // Each media group's items are appended in group order, so two levels become
                    // one: groups of 3 and 2 items give a list of 5.
                    for (mediaGroup in mediaData) {
                        dataList.addAll(mediaGroup)
                    }
                }
                GameSchedule -> {

                    val scheduleData = ScheduleData(responseNode)
                    for (scheduleGameSection in scheduleData) {
                        for (scheduleGame in scheduleGameSection) {
                            // The constructor runs once per game, so every game gets its own Team
                            // built from the response-level Team node rather than one shared
                            // instance.
                            val team = Team(responseNode.getChildWithName("Team"))
                            scheduleGame.team = team
                            // The heading and default flag are copied onto each game so the flat
                            // list still carries what the section structure held; isDefault is
                            // true only for the game whose id equals defaultGameId.
                            scheduleGame.gameSectionHeading = scheduleGameSection.heading
                            scheduleGame.isDefault = (scheduleGame.id == scheduleData.defaultGameId)
                            dataList.add(scheduleGame)
                        }
                    }
                }
                GameBox -> {
                    val boxScoreData = BoxScoreData(responseNode)
                    dataList.add(boxScoreData)
                }
                GameStats -> {
                    val playerGameStats = PlayerGameStats(responseNode)
                    dataList.add(playerGameStats)
                }
                Roster -> {
                    val rosterData = RosterData(responseNode)
                    for (player in rosterData.players) {
                        dataList.add(player)
                    }
                }
                ScheduleList -> {
                    val scheduleGameList = ScheduleGameList(responseNode)
                    dataList.add(scheduleGameList)
                }
                // TeamStats, TeamStatsLeaders and Views all parse the response as TeamData; only
                // TeamStatsLeaders splits it, adding each entry of categories as a separate item.
                TeamStats -> {
                    val teamData = TeamData(responseNode)
                    dataList.add(teamData)
                }
                GameShots -> {
                    val shotTrackerData = ShotTrackerData(responseNode, "")
                    dataList.add(shotTrackerData)
                }
                TopCategory -> {
                    val topCategoriesCardItem = TopCategoriesCardItems(responseNode)
                    dataList.add(topCategoriesCardItem)
                }
                PlayerStats -> {
                    val playerData = PlayerData(responseNode)
                    dataList.add(playerData)
                }

                Events -> {
                    val eventsData = EventsData(responseNode)
                    for (venueEvent in eventsData) {
                        dataList.add(venueEvent)
                    }
                }
                TeamStatsLeaders -> {
                    val teamData = TeamData(responseNode)
                    for (teamPlayersLeaders in teamData.categories) {
                        dataList.add(teamPlayersLeaders)
                    }
                }
                // PlayerInjuries and TeamInjuries read the same Injuries/Injury structure and both
                // yield one InjuryPlayer per Injury node.
                PlayerInjuries -> {
                    val injuryTeams = responseNode.getChildWithName("Injuries")
                    for (injuryNode in injuryTeams.getChildrenWithName("Injury")) {
                        val injuryPlayer = InjuryPlayer(injuryNode)
                        dataList.add(injuryPlayer)
                    }
                }
                TeamInjuries -> {
                    val injuryTeam = responseNode.getChildWithName("Injuries")
                    for (injuryNode in injuryTeam.getChildrenWithName("Injury")) {
                        val injuryPlayer = InjuryPlayer(injuryNode)
                        dataList.add(injuryPlayer)
                    }
                }

                GameFlow -> {
                    val gameFlowData = GameFlowData(responseNode)
                    dataList.add(gameFlowData)
                }
                Views -> {
                    val overViewData = TeamData(responseNode)
                    dataList.add(overViewData)
                }

                else -> {
                    // SSOProfile and SSOForm also land here, because they are handled only by the
                    // overload that takes a built object.
                    Log.w("DataConverter", "Cannot convert data for unknown contentType:$contentType")
                }
            }
        return dataList
    }

    /**
     * Used when the data is already an object: SSOProfile and SSOForm return a mutable list
     * holding data as its only element, and every other type logs a warning and returns an empty
     * list.
     */
    fun <T : Any> flattenResponse(data: T, contentType: Card.ContentType): List<Any> {
        return when (contentType) {
            SSOProfile -> {
                mutableListOf(data)
            }
            SSOForm -> {
                mutableListOf(data)
            }
            else -> {
                Log.w("DataConverter", "Cannot convert data for unknown contentType:$contentType")
                mutableListOf()
            }

        }
    }
}
