/*
 * Builds the list of top-category items from a node's Cards child. It keeps only cards whose card
 * type is MenuSection and whose content type is MenuItem. Of those, only a card whose first view
 * is a MenuItem view adds an entry, made from that view alone.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.View

import java.util.ArrayList

class TopCategoriesCardItems(node: Node) {
    val categories = ArrayList<TopCategoriesCardItem>()

    init {
        try {
            // One try covers every card, so an exception stops parsing at that card and keeps the
            // entries added before it.
            val cardsNode = node.getChildWithName("Cards")
            val cardNodes = cardsNode.getChildrenWithName("Card")
            cardNodes.forEach { cardNode ->
                val card = Card(cardNode)
                if (card.cardType == Card.CardType.MenuSection && card.contentType == Card.ContentType.MenuItem) {
                    // Guards the index 0 read below. Views after the first are never read.
                    if (card.views.isNotEmpty()) {
                        if (card.views[0].type == View.ViewType.MenuItem) {
                            val view = card.views[0]
                            if (view != null) {
                                categories.add(
                                    TopCategoriesCardItem(
                                        view.analyticsId + view.title, view.title,
                                        view.imageUrl, view.URL
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            DLog.e("Error reading menu items for top 5 card", e)
        }
    }
}
