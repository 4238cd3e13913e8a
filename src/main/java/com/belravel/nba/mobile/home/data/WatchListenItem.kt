package com.belravel.nba.mobile.home.data

import com.belravel.common.android.xml.Node

/**
 * One watch or listen entry: `<Item Type="" Title="" ImageUrl="" YCUrl=""/>`.
 */
class WatchListenItem(node: Node) {
    /**
     * All four values are attributes of the Item element, none are child elements.
     */
    val type: String = node.getAttributeWithName("Type")
    val title: String = node.getAttributeWithName("Title")
    val imageUrl: String = node.getAttributeWithName("ImageUrl")
    val ycUrl: String = node.getAttributeWithName("YCUrl")
}
