/*
 * Null-last comparisons: equal values give 0, a null receiver 1, a null argument -1; the second
 * returns null rather than comparing two non-null values.
 */
package com.galrotro.api.util

fun <T> Comparable<T>?.compareToSortNullLast(other: T?): Int {
    if (this == other) return 0
    if (this == null) return 1
    if (other == null) return -1
    return this.compareTo(other)
}

fun <T> Comparable<T>?.compareToSortNullLastReturnNullOnNonNull(other: T?): Int? {
    if (this == other) return 0
    if (this == null) return 1
    if (other == null) return -1
    return null
}
