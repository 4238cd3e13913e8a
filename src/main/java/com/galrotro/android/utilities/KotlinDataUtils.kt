package com.galrotro.android.utilities

import java.util.concurrent.CountDownLatch

@SuppressWarnings
fun repeat(
    times: Long,
    action: (Int) -> Unit
) {
    // The count is narrowed to Int, so values above Int.MAX_VALUE wrap and may run the action zero
    // times.
    for (i in 0 until times.toInt()) {
        action(i)
    }
}

@SuppressWarnings
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return this != null && isNotEmpty()
}

fun <T> List<T>.safeSubList(
    fromIndex: Int,
    toIndex: Int
): List<T> {
    // An empty list is returned unchanged, since subList on it would throw for any nonzero index.
    return if (isNotEmpty()) {
        // Only indices past size are clamped; a negative index or fromIndex above toIndex still
        // throws.
        subList(
            if (fromIndex > size) size else fromIndex,
            if (toIndex > size) size else toIndex
        )
    } else {
        this
    }
}

@SuppressWarnings
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

@SuppressWarnings
fun String?.isNotNullOrBlank(): Boolean = !this.isNullOrBlank()

/**
 * Copies the given List and returns it's updated list. It iterates through the given List and checks to see whether or not the provided selector
 * returns true for an item. If that is true then that item is replaced with the pass in item. If no item is
 * selected then the new item is added to the list.
 *
 * @param item the item to replace or add to the list
 * @param shouldRemove optional closure that when called needs to return a boolean whether the matched item should be removed OR replaced with the given item, defaults to false meaning it is replaced
 * @param selector the selector that should be iterated over to return whether the item should be replaced. The first time the content of this is true will be matched.
 * @return the updated list
 */
fun <T> List<T>.copyWithUpdatedItem(
    item: T,
    shouldRemove: () -> Boolean = { false },
    selector: (T) -> Boolean
): List<T> {
    return toMutableList().apply {
        // Only the first match is touched; later matches stay in the copy.
        val index = indexOfFirst(selector)
        if (index > -1) {
            // shouldRemove is called once per update, and only after the selector search.
            if (shouldRemove()) {
                removeAt(index)
            } else {
                set(index, item)
            }
        } else if (!shouldRemove()) {
            // With no match the item is appended, unless removal was asked for, so removing an
            // absent item leaves the copy unchanged.
            add(item)
        }
    }
}

/**
 * Copies the given Set and returns it's updated list. It iterates through the given Set and checks to see whether or not the provided selector
 * returns true for an item. If that is true then that item is replaced with the pass in item. If no item is
 * selected then the new item is added to the list.
 *
 * @param item the item to replace or add to the list
 * @param shouldRemove optional closure that when called needs to return a boolean whether the matched item should be removed OR replaced with the given item, defaults to false meaning it is replaced
 * @param selector the selector that should be iterated over to return whether the item should be replaced. The first time the content of this is true will be matched.
 * @return the updated list
 */
fun <T> Set<T>.copyWithUpdatedItem(
    item: T,
    shouldRemove: () -> Boolean = { false },
    selector: (T) -> Boolean
): Set<T> {
    // Replacing can turn the item into a duplicate of another element, so the resulting set may
    // shrink.
    return toList().copyWithUpdatedItem(item, shouldRemove, selector).toSet()
}

/**
 * @return a copy of the given set
 */
fun <T> Set<T>.makeCopy(): Set<T> {
    return toSet()
}

fun <T> Array<T>.last() = this[this.lastIndex]

fun <T> Array<T>.first() = this[0]

fun CountDownLatch.release() {
    // Counts the latch down to zero and opens it for all waiting threads; the count is read once.
    repeat(count.toInt()) {
        countDown()
    }
}

/**
 * Round up an `Int` number to nearest multiple of `multipleOf`.
 */
fun Int.roundUpToNearestMultiple(multipleOf: Long): Long = this.toLong().roundUpToNearestMultiple(multipleOf)

fun Int.roundDownToNearestMultiple(multipleOf: Long): Long = this.toLong().roundDownToNearestMultiple(multipleOf)

/**
 * Round up a `Long` number to nearest multiple of `multipleOf`.
 */
fun Long.roundUpToNearestMultiple(multipleOf: Long): Long {
    // Non-negative values get multipleOf - 1 added before the truncating division, e.g. 7 with 5
    // gives 11 / 5 * 5 = 10. Negative values rely on truncation toward zero, e.g. -7 gives -5.
    return ((if (this >= 0L) this + multipleOf - 1L else this) / multipleOf) * multipleOf
}

fun Long.roundDownToNearestMultiple(multipleOf: Long): Long {
    // Negative values are shifted away from zero first, since division truncates toward zero, e.g.
    // -7 with 5 gives -11 / 5 * 5 = -10, and 7 gives 5.
    return ((if (this < 0L) this - multipleOf + 1L else this) / multipleOf) * multipleOf
}

/**
 * This counts characters of toString, so a minus sign or decimal point is counted too.
 */
val Number.digitCount: Int get() = this.toString().length

/**
 * Gives an inclusive range, e.g. 10.plusMinus(2) is 8..12.
 */
fun Int.plusMinus(num: Int) = (this - num)..(this + num)

fun Any?.toStringOrNull(): String? = this?.toString()
