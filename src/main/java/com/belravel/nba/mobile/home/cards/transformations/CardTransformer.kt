/*
 * Turns a cards list response into the ordered list of cards to display. Main and footer cards are
 * sorted by inlinePosition and sources are indexed by id. buildCardsList then interleaves main
 * cards with repetition blocks and appends the footers. insertInlineAds adds ads to that list, and
 * a header card is inserted ahead of each card that has one. After buildCardsList, each stage
 * mutates and returns the same list instance.
 */
package com.belravel.nba.mobile.home.cards.transformations

import android.util.Log

import com.belravel.common.android.ads.AdsData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.CardsListResponse
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.transformations.internal.addCardWithData
import com.belravel.nba.mobile.home.cards.transformations.internal.insertInlineAds
import com.belravel.nba.mobile.home.cards.transformations.internal.LinkedTreeMap
import com.belravel.nba.mobile.home.cards.transformations.internal.RepetitionGenerator
import com.belravel.nba.mobile.home.sources.Source

import java.util.HashMap

class CardTransformer {

    private val TAG = "CARDS_TEST"

    fun transform(
        cardsListResponse: CardsListResponse,
        ads: AdsData.InlineAds?
    ): MutableList<Card> = transform(
        immutableMainCards = cardsListResponse.mainCards,
        immutableRepetitionCards = cardsListResponse.repetitionCards,
        immutableFooterCards = cardsListResponse.footerCards,
        ads = ads,
        originalSources = cardsListResponse.sources
    )

    private fun transform(
        immutableMainCards: List<Card>,
        immutableRepetitionCards: List<Card>,
        immutableFooterCards: List<Card>,
        ads: AdsData.InlineAds?,
        originalSources: List<Source>
    ): MutableList<Card> {
        val mainCardsList = immutableMainCards.sortedBy { it.inlinePosition }
        val footerCards = immutableFooterCards.sortedBy { it.inlinePosition }
        val sources = mapOfSourceIdToSource(originalSources)
        val repetitionCardsGen = RepetitionGenerator(immutableRepetitionCards, sources)

        val cardsList = buildCardsList(mainCardsList, repetitionCardsGen, footerCards, sources)

        val cardsWithAds = cardsList.insertInlineAds(ads)

        // Running after ad insertion keeps each header directly before its card; an earlier pass
        // would let insertInlineAds put an ad between them.
        val cardsWithHeaders = extractAndAddHeaders(cardsWithAds)

        return cardsWithHeaders
    }

    private fun buildCardsList(
        mainCardsList: List<Card>,
        repetitionCardsGen: RepetitionGenerator,
        footerCards: List<Card>,
        sources: Map<String, Source>
    ): MutableList<Card> {
        val cardsList = mutableListOf<Card>()
        val nonRepeatingCardsTree = LinkedTreeMap(mainCardsList)
        var inlinePosition = 0

        // inlinePosition is the slot being filled. If any main card is due at or before it, all
        // due main cards are flushed; otherwise a repetition block fills the gap up to the next
        // main card. Example: main cards at 0 and 3 give the card at 0, then a block capped at 3 -
        // 1 = 2, then the card at 3.
        while (repetitionCardsGen.isNotEmpty() || nonRepeatingCardsTree.isNotEmpty()) {
            val addedCardsCount = when (nonRepeatingCardsTree.containsCardsAtOrBelowIndex(index = inlinePosition)) {
                true -> {
                    var cardsAdded = 0
                    // floorEntries returns a copy, so removing consumed positions while looping is
                    // allowed, and cards whose position was passed are added late rather than
                    // lost.
                    for ((index, cards) in nonRepeatingCardsTree.floorEntries(index = inlinePosition)) {
                        for (card in cards) {
                            val added = cardsList.addCardWithData(sources, card)
                            if (added) cardsAdded++
                        }
                        nonRepeatingCardsTree.removeCardsAtIndex(index)
                    }
                    cardsAdded
                }
                false -> {
                    repetitionCardsGen.addNextEligibleRepetitionBlock(
                        cardsList,
                        (nonRepeatingCardsTree.ceilingKey(index = inlinePosition) ?: Int.MAX_VALUE) - inlinePosition
                    )
                }
            }

            // A step of at least one keeps the loop moving when every due main card was rejected
            // for missing data or the generator reported nothing.
            val delta = if (addedCardsCount == 0) 1 else addedCardsCount
            inlinePosition += delta
        }

        footerCards.forEach { cardsList.addCardWithData(sources, it) }

        return cardsList
    }

    private fun extractAndAddHeaders(list: MutableList<Card>): MutableList<Card> {
        Log.d(TAG, "\n\nadding headers..")
        printCardList(list)

        // The card is read by index before next() because iterator add inserts before the element
        // next() would return, which places the header ahead of its card. The following next()
        // then steps over that card so it is not visited twice.
        val iter = list.listIterator()
        while (iter.hasNext()) {
            val index = iter.nextIndex() // for keeping track of modifications
            val card = list[index]

            if (card.hasHeader()) {
                val headerCard = card.makeHeaderCard()!!
                iter.add(headerCard)
                removeVerticalMargin(card)
            }

            iter.next()
        }

        Log.d(TAG, "\n\nPOST adding headers..")
        printCardList(list)

        return list
    }

    private fun removeVerticalMargin(card: Card) {
        card.style.cardVerticalMargin = Style.CardVerticalMargin.NONE
    }

    private fun mapOfSourceIdToSource(sources: List<Source>): Map<String, Source> = HashMap<String, Source>().apply {
        // put overwrites, so with duplicate ids the last source in the list wins.
        sources.forEach { put(it.id, it) }
    }

    private fun printCardList(list: List<Card>) {
    }
}
