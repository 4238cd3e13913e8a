/*
 * Builds a serializable card model from an XML Node at construction, reading the clickthrough text
 * and collecting every OverrideCondition text found under the OverrideConditions child.
 */
package com.belravel.common.android.model

import com.belravel.common.android.xml.Node
import java.io.Serializable
import java.util.HashSet

class CardData(sourceNode: Node): Serializable {
    val clickthroughURL: String = sourceNode.getTextForChild("ClickthroughURL")
    /**
     * HashSet keeps each condition text once, so repeated entries collapse and source order is
     * lost.
     */
    val overrideConditions = HashSet<String>()
    init {
        for (childNode in sourceNode.getChildWithName("OverrideConditions").getChildrenWithName("OverrideCondition")) {
            overrideConditions.add(childNode.text)
        }
    }

    interface CardDataProvider {
        fun getCardData(): CardData
    }

}
