/*
 * Checks whether a list holds no null elements; an empty list counts as having none.
 */
@file:JvmName("WidgetsResponseKt")

package com.galrotro.android.dayofevent.api.model.widgets

internal fun <T> List<T>.hasNoAccidentalNulls(): Boolean {
    if (isEmpty()) return true
    for (index in indices) {
        if (get(index) == null) {
            return false
        }
    }
    return true
}
