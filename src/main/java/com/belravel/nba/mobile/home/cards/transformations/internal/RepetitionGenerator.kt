package com.belravel.nba.mobile.home.cards.transformations.internal

import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.sources.Source

internal class RepetitionGenerator(
    repetitionCards: List<Card>,
    private val sources: Map<String, Source>
) {
    private val repetitionCards:MutableList<Card> = repetitionCards.toMutableList()

    private var repCardIdx = -1

    /**
     * Adds a block of repeat cards, rotating through all repetition cards.
     * The block size is limited by the card's cluster, the given maximum and the data available in its source.
     *
     * @return size of the repeated block
     */
    fun addNextEligibleRepetitionBlock(
        cardsList: MutableList<Card>,
        maxNumOfRepetitions: Int
    ): Int {
        var repeatNum = 0
        var repCard: Card? = null

        while (repetitionCards.isNotEmpty()) {
            // After removals the index may exceed the shrunk list and wraps to 0; -1 starts the
            // first call at card 0.
            repCardIdx = if (repCardIdx >= repetitionCards.size) 0 else (repCardIdx + 1) % repetitionCards.size
            val card = repetitionCards[repCardIdx]
            repCard = card
            val source = sources[card.parameters.sourceID]
            val cluster = card.parameters.cluster
            val sourceDataSize = source?.data?.size ?: 0
            // A block is bounded by the cluster, the gap to the next main card and the source's
            // item count; e.g. cluster 3, gap 2, 5 items gives 2.
            repeatNum = minOf(cluster, maxNumOfRepetitions, sourceDataSize)

            // Cards with no repetitions left, zero cluster or an empty source are removed, so the
            // loop ends when one qualifies or the list empties.
            if (card.hasRepetitionsRemaining() && card.parameters.cluster != 0 && sourceDataSize != 0) {
                break
            }
            // remove completed card
            repetitionCards.remove(card)
            repeatNum = 0
        }

        if (repCard == null || repeatNum < 1) return repeatNum

        for (i in 1..repeatNum) {
            val newCard = repCard.newRepeatCard()
            // The block size is returned even when addCardWithData drops a copy, so fewer cards
            // may be added than reported.
            cardsList.addCardWithData(sources, card = newCard)
        }
        return repeatNum
    }

    fun isEmpty() = repetitionCards.isEmpty()
    fun isNotEmpty() = repetitionCards.isNotEmpty()

}
