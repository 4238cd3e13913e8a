package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node

/**
 * One view a card declares in its Views node, e.g. a menu item of a menu section card.
 */
class View(node: Node) {
    enum class ViewType { Unknown, MenuItem }

    /**
     * Type must match an enum name exactly, case included; a missing or other Type is Unknown.
     */
    val type: ViewType = ViewType.values().firstOrNull { it.name == node.getAttributeWithName("Type") } ?: ViewType.Unknown
    val analyticsId: String = node.getTextForChild("AnalyticsId")
    val title: String = node.getTextForChild("Title")
    val imageUrl: String = node.getTextForChild("ImageUrl")
    val URL: String = node.getTextForChild("URL")
}
