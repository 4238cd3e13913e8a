/*
 * Sorts items in ascending order by the AppInitializablePriority on each runtime class.
 * Unannotated items get Int.MAX_VALUE and go last, and ties keep their input order, so 5, none, 1
 * becomes 1, 5, none.
 */
@file:JvmName("AppInitializablePriorityKt")

package com.galrotro.android.contract

import kotlin.collections.sortedWith
import kotlin.comparisons.compareValues

fun <T : Any> Iterable<T>.sortedByPriority(): List<T> {
  return this.sortedWith(
    comparator = { a, b ->
      return@sortedWith compareValues(
        a::class.annotations.filterIsInstance<AppInitializablePriority>().firstOrNull()?.value ?: Int.MAX_VALUE,
        b::class.annotations.filterIsInstance<AppInitializablePriority>().firstOrNull()?.value ?: Int.MAX_VALUE,
      )
    }
  )
}
