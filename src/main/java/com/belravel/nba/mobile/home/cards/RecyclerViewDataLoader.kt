package com.belravel.nba.mobile.home.cards

/**
 * Loads a card's data when a view holder finds it missing, then rebinds the holder's position.
 */
interface RecyclerViewDataLoader {
    fun loadDataFor(card: ShadowCard, position: Int)
}
