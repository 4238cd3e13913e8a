package com.belravel.nba.mobile.home.cards

/**
 * What a view holder reads of a card. A [Card] is one; a carousel page is a shadow of its card
 * that holds just the page's item and position.
 */
interface ShadowCard {
    val cardType: Card.CardType
    val contentType: Card.ContentType
    val parameters: Card.Parameters
    val resolvedPreset: String
    val style: Style
    val views: List<View>
    val analyticsId: String
    val layout: Card.Layout?
    val carouselPosition: Int
    var data: List<Any>?

    fun hasCardHeader(): Boolean

    fun getGenericTabName(): String

    /**
     * A shadow of this card for one page of its carousel: the page's item only.
     */
    fun shadowFor(position: Int): ShadowCard = PageShadow(this, position)
}

/**
 * Everything but the position and the data comes from the card.
 */
private class PageShadow(private val card: ShadowCard, override val carouselPosition: Int) : ShadowCard by card {
    /**
     * Taken once at creation; a position past the card's items gives null.
     */
    override var data: List<Any>? = card.data?.getOrNull(carouselPosition)?.let { listOf(it) }
}
