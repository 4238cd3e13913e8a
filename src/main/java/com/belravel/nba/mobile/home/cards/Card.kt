/*
 * Models one card of the cards feed. Card instances come from four places: the Node constructor
 * parses the feed, while the ad constructor, makeHeaderCard and newRepeatCard build synthetic or
 * copied cards through the private primary constructor. Data starts null and is filled later
 * through the ShadowCard data property. The companion getters read typed items back out of that
 * data.
 */
package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.util.LeaderCategory
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.calendar.events.VenueEvent
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.team.data.TeamData

/**
 * One card of the cards feed:
 * `<Card CardType="Single" ContentType="Media" InlinePosition="0" AnalyticsId="...">` with
 * `Parameters`, `Presets/Preset`, `Style`, `Header`, `Views/View` and `Layout/Size` children.
 */
class Card private constructor(
    override val cardType: CardType,
    override val contentType: ContentType,
    val inlinePosition: Int,
    override val analyticsId: String,
    override val parameters: Parameters,
    override val resolvedPreset: String,
    override val style: Style,
    override val views: List<View>,
    override val layout: Layout?,
    val header: Header?,
    private var repetitionsRemaining: Int
) : ShadowCard {

    /**
     * Card and content types are matched against the feed attribute by exact, case-sensitive name,
     * and any other value becomes Unknown.
     */
    enum class CardType { Unknown, Grid, Carousel, Pager, Single, MenuSection }

    enum class ContentType {
        Unknown, Countdown, Media, GameSchedule, GameBox, GameStats, Roster, ScheduleList, TeamStats, GameShots,
        TopCategory, PlayerStats, Events, TeamStatsLeaders, PlayerInjuries, TeamInjuries, GameFlow, Views,
        SSOProfile, SSOForm, MenuItem, Web, Standings, SimulatedHeader, Ad
    }

    /**
     * Absent children fall back to defaults: CarouselMaxLength 10, Cluster 1 and Repetitions
     * Int.MAX_VALUE. path and sourceID are var, so they can be reassigned after parsing.
     */
    class Parameters(node: Node) {
        var path: String = node.getTextForChild("Path")
        var sourceID: String = node.getTextForChild("SourceID")
        val carouselMaxLength: Int = node.getIntChildWithName("CarouselMaxLength", 10)
        val cluster: Int = node.getIntChildWithName("Cluster", 1)
        val repetitions: Int = node.getIntChildWithName("Repetitions", Int.MAX_VALUE)
    }

    class Link(node: Node) {
        val label: String = node.getAttributeWithName("Label")
        val url: String = node.getAttributeWithName("Url")
    }

    class Header(node: Node) {
        val title: String = node.getTextForChild("Title")
        val description: String = node.getTextForChild("Description")
        val iconUrl: String = node.getTextForChild("IconUrl")
        val internalName: String = node.getTextForChild("InternalName")
        val link = Link(node.getChildWithName("Link"))
    }

    class Size(node: Node) {
        val height: Int = node.getIntAttributeWithName("Height", 0)
    }

    class Layout(node: Node) {
        /**
         * Size is null when the Layout node has no Size child.
         */
        val size: Size? = if (node.hasChildWithName("Size")) Size(node.getChildWithName("Size")) else null
    }

    /**
     * Data is null until a source fills it, and while it is null the companion getters return null
     * or an empty list.
     */
    override var data: List<Any>? = null

    /**
     * -1 marks a whole card rather than a carousel page; a page shadow overrides it with its own
     * index.
     */
    override val carouselPosition: Int = -1

    /** The ad unit an inline ad card shows; "" for other cards. */
    var adUnitId: String = ""
        private set

    /**
     * Parameters is parsed a second time only to seed repetitionsRemaining, so a card without
     * Repetitions starts with Int.MAX_VALUE.
     */
    constructor(node: Node) : this(
        enumValue(node.getAttributeWithName("CardType"), CardType.Unknown),
        enumValue(node.getAttributeWithName("ContentType"), ContentType.Unknown),
        node.getIntAttributeWithName("InlinePosition", 0),
        node.getAttributeWithName("AnalyticsId"),
        Parameters(node.getChildWithName("Parameters")),
        resolvePreset(node.getChildWithName("Presets").getChildrenWithName("Preset").map { CardPreset(it) }),
        Style(node.getChildWithName("Style")),
        node.getChildWithName("Views").getChildrenWithName("View").map { View(it) },
        if (node.hasChildWithName("Layout")) Layout(node.getChildWithName("Layout")) else null,
        if (node.hasChildWithName("Header")) Header(node.getChildWithName("Header")) else null,
        Parameters(node.getChildWithName("Parameters")).repetitions
    )

    /**
     * An inline ad card for the given ad unit.
     */
    constructor(adUnitId: String, isInlineAd: Boolean) : this(
        CardType.Single, if (isInlineAd) ContentType.Ad else ContentType.Unknown, 0, "", Parameters(Node()), "",
        Style(Node()), emptyList(), null, null, 0
    ) {
        // The setter is private, so adUnitId is assigned only here. The card is Single, with an
        // empty analytics id and preset, no views, layout or header, and zero repetitions. Its
        // content type is Ad only when isInlineAd is true and Unknown otherwise.
        this.adUnitId = adUnitId
    }

    fun hasHeader(): Boolean = header != null

    override fun hasCardHeader(): Boolean = hasHeader()

    /**
     * The card that shows this card's header above it.
     */
    fun makeHeaderCard(): Card? = header?.let {
        // The header card shares this card's position, analytics id, parameters and style objects.
        // It carries the header, so its own hasHeader is true, and it has no preset, views, layout
        // or repetitions.
        Card(CardType.Single, ContentType.SimulatedHeader, inlinePosition, analyticsId, parameters, "",
            style, emptyList(), null, it, 0)
    }

    /**
     * A non-empty header title names the tab; with no header or an empty title, the analytics id
     * is used instead.
     */
    override fun getGenericTabName(): String = header?.title?.takeIf { it.isNotEmpty() } ?: analyticsId

    /**
     * Counts down from the feed's Repetitions value. With 2, the first two newRepeatCard calls
     * leave 1 and then 0, after which this returns false.
     */
    fun hasRepetitionsRemaining(): Boolean = repetitionsRemaining > 0

    /**
     * A copy of this repetition card for one more block; counts down the repetitions left.
     */
    fun newRepeatCard(): Card {
        // Copies get 0 repetitions, so only the original keeps counting. They share the
        // parameters, style, views, layout and header references, and their data starts null.
        repetitionsRemaining--
        return Card(cardType, contentType, inlinePosition, analyticsId, parameters, resolvedPreset, style, views,
            layout, header, 0)
    }

    companion object {
        private inline fun <reified T : Enum<T>> enumValue(name: String, default: T): T =
            enumValues<T>().firstOrNull { it.name == name } ?: default

        /**
         * The preset of highest priority (lowest number) that has no override condition.
         */
        private fun resolvePreset(presets: List<CardPreset>): String =
            presets.sorted().firstOrNull { it.overrideCondition.isBlank() }?.value ?: ""

        /**
         * Returns the first data item when it is a T and null otherwise, including when data is
         * null or empty; later items are ignored.
         */
        private inline fun <reified T> first(card: ShadowCard): T? = card.data?.firstOrNull() as? T

        @JvmStatic fun getMediaItem(card: ShadowCard): MediaItem? = first(card)
        /**
         * Unlike the single-item getters, this collects every MediaItem in data and skips other
         * types; null data gives an empty list.
         */
        @JvmStatic fun getMediaItems(card: ShadowCard): List<MediaItem> = card.data?.filterIsInstance<MediaItem>() ?: emptyList()
        @JvmStatic fun getEventItem(card: ShadowCard): VenueEvent? = first(card)
        @JvmStatic fun getRosterItem(card: ShadowCard): StatisticsPlayer? = first(card)
        @JvmStatic fun getScheduleItem(card: ShadowCard): ScheduleGame? = first(card)
        @JvmStatic fun getGameStatsItem(card: ShadowCard): BoxScoreData? = first(card)
        @JvmStatic fun getTeamStatsItem(card: ShadowCard): TeamData? = first(card)
        @JvmStatic fun getLeaderCategoryItem(card: ShadowCard): LeaderCategory? = first(card)
        @JvmStatic fun getGameFlowItem(card: ShadowCard): GameFlowData? = first(card)
        @JvmStatic fun getInjuryReportItem(card: ShadowCard): InjuryPlayer? = first(card)
        @JvmStatic fun getTopCategoriesCardItems(card: ShadowCard): TopCategoriesCardItems? = first(card)
    }
}
