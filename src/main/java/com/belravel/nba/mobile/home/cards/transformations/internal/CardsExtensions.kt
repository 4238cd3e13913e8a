/*
 * Attaches source data to cards, interleaves inline ad cards into a card list, and decides how
 * many items each card type pulls from its source. Cards that need data but cannot get it are left
 * out instead of being added empty.
 */
package com.belravel.nba.mobile.home.cards.transformations.internal

import android.util.Log

import com.belravel.common.android.ads.AdsData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.sources.Source

private const val TAG = "CardsExtensions"

/**
 * @return true if card was added, false otherwise
 */
internal fun MutableList<Card>.addCardWithData(sources: Map<String, Source>, card: Card): Boolean {
    if (card.needsDataFromSource()) {
        val sourceID = card.parameters.sourceID
        val source = sources[sourceID]

        // A card is dropped when its source id has no entry. It is also dropped when it expected
        // items but got none, and data is assigned before that check either way.
        if (source == null) return false

        val numItemsToExtract: Int = numItemsToExtract(card.cardType, card.parameters, card.resolvedPreset)

        val data = source.extractItems(numItemsToExtract)
        card.data = data

        if (numItemsToExtract > 0 && data.isEmpty()) {
            return false
        }
    }

    this.add(card)
    return true
}

internal fun MutableList<Card>.insertInlineAds(iAds: AdsData.InlineAds?): MutableList<Card> {
    Log.d(TAG, "Will insert inline ads")
    // Ads go in only for a non-empty list with ads and a positive frequency; otherwise the list is
    // returned unchanged. Example: five cards, starting_index 1 and frequency 2 give c0, ad, c1,
    // c2, ad, c3, c4. Ads rotate modulo their count, and none trails the last card.
    if (!this.isEmpty() && iAds != null && !iAds.isEmpty() && iAds.frequency > 0) {
        var index = 0
        val cardsWithAds = mutableListOf<Card>()

        var adpos = 0
        if (iAds.starting_index <= this.size) {
            var n = 1
            while (n <= iAds.starting_index) {
                cardsWithAds.add(this[index++])
                ++n
            }
            cardsWithAds.add(Card(iAds.ads[adpos++ % iAds.ads.size], true))
            Log.d(TAG, "Inserted inline ad at position ${cardsWithAds.lastIndex}")
        }

        var n = 0
        while (index != this.size) {
            if (n != 0 && n % iAds.frequency == 0) {
                cardsWithAds.add(Card(iAds.ads[adpos++ % iAds.ads.size], true))
                Log.d(TAG, "Inserted inline ad at position ${cardsWithAds.lastIndex}")
                n = 0
            }
            cardsWithAds.add(this[index++])
            n++;
        }

        this.clear()
        this.addAll(cardsWithAds)
    }

    return this
}

internal fun Card.needsDataFromSource() = parameters.sourceID.isNotBlank() && parameters.path.isBlank() && resolvedPreset.isNotBlank()

internal fun numItemsToExtract(cardType: Card.CardType, parameters: Card.Parameters, preset: String): Int = when (cardType) {
    Card.CardType.Grid -> parameters.carouselMaxLength
    Card.CardType.Carousel -> parameters.carouselMaxLength
    Card.CardType.Pager -> parameters.carouselMaxLength
    // Other types need no items, so addCardWithData keeps them even with empty data.
    Card.CardType.Single -> if (preset == "A14") 2 else 1
    else -> 0
}
