/*
 * Picks the first performer color that reads well against a given background, trying the iconic
 * color, then primary, then all.
 */
package com.galrotro.domain.view.extensions

import androidx.core.graphics.ColorUtils

import com.galrotro.domain.common.model.performer.PerformerColors

fun PerformerColors.bestColor(backgroundColor: Int): Int? {
    // An insertion-ordered set keeps that priority order and drops duplicate hex strings.
    val possibleColors = mutableSetOf<String>()

    iconic?.let {
        possibleColors.add(it.toHexString())
    }
    primary?.forEach {
        possibleColors.add(it.toHexString())
    }
    all?.forEach {
        possibleColors.add(it.toHexString())
    }

    // Requires a contrast ratio above 3:1. Returns null when no candidate parses or passes.
    return possibleColors
        .mapNotNull { it.toColorIntOrNull() }
        .firstOrNull { colorInt -> ColorUtils.calculateContrast(colorInt, backgroundColor) > 3 }
}
