/*
 * Groups main cards by inlinePosition in a sorted TreeMap, so the builder can find cards due at or
 * before a position, find the next position ahead, and drop positions once they are consumed.
 */
package com.belravel.nba.mobile.home.cards.transformations.internal

import com.belravel.nba.mobile.home.cards.Card

import java.util.TreeMap

internal class LinkedTreeMap internal constructor(mainCards: List<Card>) {
    private val map = TreeMap<Int, MutableList<Card>>()

    init {
        mainCards.forEach { map.getOrPut(it.inlinePosition) { mutableListOf() }.add(it) }
    }

    fun containsCardsAtOrBelowIndex(index: Int): Boolean = floorKey(index) != null

    fun isNotEmpty() = !isEmpty()

    fun isEmpty() = map.all { it.value.isEmpty() }

    fun floorEntries(index: Int): MutableList<Pair<Int, MutableList<Card>>> {
        val entries = mutableListOf<Pair<Int, MutableList<Card>>>()
        // Collects into a new list so the caller can call removeCardsAtIndex while looping without
        // modifying the map mid-iteration.
        map.forEach {
            if (it.key <= index) {
                entries.add(it.toPair())
            }
        }
        return entries
    }

    fun ceilingKey(index: Int): Int? {
        return if (map[index]?.firstOrNull() != null) index else map.ceilingKey(index)
    }

    fun floorKey(index: Int): Int? {
        return if (map[index]?.firstOrNull() != null) index else map.floorKey(index)
    }

    fun removeCardsAtIndex(index: Int) {
        map.remove(index)
    }

}
