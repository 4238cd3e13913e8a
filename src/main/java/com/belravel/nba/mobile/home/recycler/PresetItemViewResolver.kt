/*
 * Gives each card a view type integer. These constants are the keys that CardsAdapter and
 * CardsViewHolderFactory branch on, so each must stay distinct and match a branch there. The
 * content type picks the family and the preset picks the layout within it, while a preset nobody
 * expects falls back to a default layout or to UNKNOWN.
 */
package com.belravel.nba.mobile.home.recycler

import com.belravel.nba.mobile.home.cards.Card

/**
 * Maps a card's content type and preset to the view type of the holder that shows it.
 */
object PresetItemViewResolver {
    /**
     * No holder is made for UNKNOWN, so such a card ends up as the adapter's empty placeholder.
     */
    const val UNKNOWN = 0
    const val MEDIA_A2 = 1
    const val MEDIA_A4 = 2
    const val MEDIA_A10 = 3
    const val MEDIA_A13 = 4
    const val MEDIA_B10 = 5
    const val MEDIA_B12 = 6
    const val MEDIA_B22 = 7
    const val EVENT_H2 = 8
    const val EVENT_H3 = 9
    const val EVENT_H7 = 10
    const val SCHEDULE_D14 = 11
    const val ROSTER_F2 = 12
    const val ROSTER_F35 = 13
    const val TEAM_STATS_F4 = 14
    const val TEAM_STATS_F5 = 15
    const val TEAM_STATS_F5B = 16
    const val TEAM_STATS_F11 = 17
    const val INJURY_REPORT_G51 = 18
    const val STATS_E6 = 19
    const val STARTING_5_G50 = 20
    const val WEB = 21
    const val CAROUSEL = 22
    const val STANDINGS = 23
    const val SIMULATED_HEADER = 24
    const val MEDIA_A14 = 25
    const val GAME_FLOW_G21 = 26
    const val TOP_CATEGORIES_F6 = 27
    const val SSO_PROFILE_H15 = 28
    const val SSO_FORM_H16 = 29

    /**
     * @param isCarouselChild true for a page of a carousel card; pages of a media carousel whose
     * preset has no page layout show as A2
     */
    @JvmStatic
    fun getResolvedItemViewType(contentType: Card.ContentType, preset: String, isCarouselChild: Boolean): Int {
        val viewType = when (contentType) {
            // Preset matching is exact and case-sensitive. A Media card with preset a2 or X9
            // becomes MEDIA_A2 as a carousel page and UNKNOWN otherwise.
            Card.ContentType.Media -> when (preset) {
                "A2" -> MEDIA_A2
                "A4" -> MEDIA_A4
                "A10" -> MEDIA_A10
                "A13" -> MEDIA_A13
                "A14" -> MEDIA_A14
                "B10" -> MEDIA_B10
                "B12" -> MEDIA_B12
                else -> if (isCarouselChild) MEDIA_A2 else UNKNOWN
            }
            // GameBox has no carousel fallback: any other preset is UNKNOWN, even for a carousel
            // page.
            Card.ContentType.GameBox -> when (preset) {
                "B22" -> MEDIA_B22
                "E6" -> STATS_E6
                "G50" -> STARTING_5_G50
                else -> UNKNOWN
            }
            Card.ContentType.Events -> when (preset) {
                "H2" -> EVENT_H2
                "H3" -> EVENT_H3
                "H7" -> EVENT_H7
                else -> if (isCarouselChild) EVENT_H2 else UNKNOWN
            }
            Card.ContentType.GameSchedule -> SCHEDULE_D14
            // Any roster preset other than F35 shows as F2.
            Card.ContentType.Roster -> if (preset == "F35") ROSTER_F35 else ROSTER_F2
            // TeamStats and Views cards with any preset except F4 or F11 become standings, which
            // the adapter builds itself.
            Card.ContentType.TeamStats, Card.ContentType.Views -> when (preset) {
                "F4" -> TEAM_STATS_F4
                "F11" -> TEAM_STATS_F11
                else -> STANDINGS
            }
            // Any leaders preset other than F5B shows as F5.
            Card.ContentType.TeamStatsLeaders -> if (preset == "F5B") TEAM_STATS_F5B else TEAM_STATS_F5
            Card.ContentType.PlayerInjuries, Card.ContentType.TeamInjuries -> INJURY_REPORT_G51
            Card.ContentType.GameFlow -> GAME_FLOW_G21
            Card.ContentType.TopCategory -> TOP_CATEGORIES_F6
            Card.ContentType.SSOProfile -> SSO_PROFILE_H15
            Card.ContentType.SSOForm -> SSO_FORM_H16
            Card.ContentType.Web -> WEB
            Card.ContentType.SimulatedHeader -> SIMULATED_HEADER
            else -> UNKNOWN
        }
        return viewType
    }
}
