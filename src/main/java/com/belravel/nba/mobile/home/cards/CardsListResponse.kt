package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.model.DynamicTitleBarData
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.cards.Card.CardType
import com.belravel.nba.mobile.home.cards.Card.ContentType
import com.belravel.nba.mobile.home.sources.Source

/**
 * Card data received from the cards response
 */
class CardsListResponse(val response: Node) {
    val mainCards: MutableList<Card> = ArrayList()
    val repetitionCards: MutableList<Card> = ArrayList()
    val footerCards: MutableList<Card> = ArrayList()
    /**
     * Returns the response sources
     */
    val sources: MutableList<Source> = ArrayList()
    /**
     * Returns the cards display style
     */
    val style: Style
    /**
     * Data for the title bar
     */
    var dynamicTitleBarData: DynamicTitleBarData? = null

    init {
        val styleNode = response.getChildWithName("Style")
        style = Style(styleNode)
        addCardsTo(mainCards, response.getChildWithName("Cards").getChildrenWithName("Card"))
        addCardsTo(repetitionCards, response.getChildWithName("Repetitions").getChildrenWithName("Card"))
        addCardsTo(footerCards, response.getChildWithName("FooterCards").getChildrenWithName("Card"))
        for (sourceNode in response.getChildWithName("Sources").getChildrenWithName("Source")) {
            val source = Source(sourceNode)
            // Sources with an unrecognized content type are skipped, so every kept source maps to
            // a known content type.
            if (source.contentType == ContentType.Unknown) {
                continue
            }
            sources.add(source)
        }

        // dynamic title bar data, if the style node contains title bar location info
        val containsTitleBarInfo =
            styleNode.hasChildWithName("TitleBarLeftLocationType") ||
                    styleNode.hasChildWithName("TitleBarMidLocationType") ||
                    styleNode.hasChildWithName("TitleBarRightLocationType")
        // The title bar data stays null unless the style names at least one of the left, mid or
        // right location types.
        if (containsTitleBarInfo) {
            dynamicTitleBarData = DynamicTitleBarData(styleNode)
        }
    }

    /**
     * Adds the known cards built from the given nodes to the destination
     */
    private fun addCardsTo(destination: MutableList<Card>, source: List<Node>) {
        for (cardNode in source) {
            val card = Card(cardNode)
            // Cards whose card type or content type is not recognized are dropped rather than kept
            // as placeholders.
            if (card.cardType == CardType.Unknown ||
                card.contentType == ContentType.Unknown
            ) {
                continue
            }
            // A card with neither a path nor a source ID falls back to the default source key for
            // its content type, unless its content needs no source data.
            if (card.parameters.path.isEmpty() &&
                card.parameters.sourceID.isEmpty() &&
                requiresDataFromSource(card.contentType)
            ) {
                // Only filled in when both are empty, so an explicit path or source ID in the
                // response always wins.
                card.parameters.sourceID = Source.keyForContentType(card.contentType)
            }
            destination.add(card)
        }
    }

    /**
     * Returns true if card content  data requires a source-specific response
     */
    private fun requiresDataFromSource(contentType: ContentType): Boolean {
        return when (contentType) {
            // Countdown cards are the only content type here that never needs a source, so they
            // keep empty path and source ID.
            ContentType.Countdown -> false
            else -> true
        }
    }
}
