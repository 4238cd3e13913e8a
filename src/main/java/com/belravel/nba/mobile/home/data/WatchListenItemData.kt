/*
 * Reads a watch/listen node: the in-home-market flag from its YinzNode child, then one
 * WatchListenItem per Item under Items.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node

import java.util.ArrayList

class WatchListenItemData(node: Node) {
    /**
     * Sets the name of the getter that Java code sees to getwatchListenItems.
     */
    @get:JvmName("getwatchListenItems")
    val watchListenItems: ArrayList<WatchListenItem> = ArrayList()


    /**
     * Only init can set it; it stays false if reading it fails.
     */
    var inHomeMarketStatus = false
        private set

    init {
        try {
            // The flag is read first, so a failure here also skips every item.
            val yinzNode = node.getChildWithName("YinzNode")
            inHomeMarketStatus = yinzNode.getBooleanAttributeWithName("InHomeMarket")

            val items = node.getChildWithName("Items")
            val listItemNodes = items.getChildrenWithName("Item")
            for (listItemNode in listItemNodes) {
                watchListenItems.add(WatchListenItem(listItemNode))
            }
        } catch (ex: Exception) {
            DLog.e("Error parsing watch listen data", ex)
        }
    }
}
