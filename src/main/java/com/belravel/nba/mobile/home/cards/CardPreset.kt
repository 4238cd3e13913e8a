package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node

/**
 * Source Preset data read from source response
 */
class CardPreset(presetNode: Node) :
    Comparable<CardPreset> {
    /**
     * Condition of the preset
     */
    val overrideCondition: String

    /**
     * Priority of the preset, used for ordering
     */
    val priority: Int

    /**
     * Text value of the preset
     */
    val value: String

    init {
        overrideCondition = presetNode.getAttributeWithName("OverrideCondition")
        // Presets with no OverridePriority get Int.MAX_VALUE, so they sort after every preset that
        // sets a priority.
        priority = presetNode.getIntAttributeWithName("OverridePriority", Int.MAX_VALUE)
        value = presetNode.text
    }

    /**
     * Lower priority values order first; equal priorities compare as 0, so a stable sort keeps
     * their response order.
     */
    override fun compareTo(other: CardPreset): Int {
        return priority.compareTo(other.priority)
    }

}
