package com.belravel.nba.mobile.home.cards

/**
 * Loads a card's data when a view holder finds it missing, then rebinds the holder's position.
 */
interface RecyclerViewDataLoader {
    /**
     * card is what the view holder read; position is the one to rebind.
     */
    fun loadDataFor(card: ShadowCard, position: Int)

    /** Opens the screen of the navigation id (e.g. R.id.nav_gamestats) for the data, titled. */
    fun loadGeneric(navId: Int, data: Any, title: String?)
}
