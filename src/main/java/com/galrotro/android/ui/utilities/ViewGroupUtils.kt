/*
 * Reflectively calls suppressLayout with a cached Method, derives a column count from measured
 * width, and wraps transition-group flags.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewGroupCompat
import java.lang.reflect.Method
import kotlin.math.floor
import kotlin.math.max

private var suppressLayoutMethod: Method? = null
fun ViewGroup.suppressLayout(suppress: Boolean) {
    try {
        // A failed lookup leaves the cache null, so each call retries it; any exception is
        // swallowed.
        if (suppressLayoutMethod == null) {
            suppressLayoutMethod = ViewGroup::class.java.getDeclaredMethod("suppressLayout", Boolean::class.java)
        }
        suppressLayoutMethod?.invoke(this, suppress)
    } catch (e: Exception) {
        // ignore
    }
}

fun ViewGroup.getDesiredColumnCount(context: Context, minColumnWidthDp: Int): Int {
    // E.g. width 1000 over a dpToPx result of 300 gives floor(3.33) = 3; a width of 0 still yields
    // 1.
    return max(floor(this.measuredWidth / minColumnWidthDp.toFloat().dpToPx(context)).toInt(), 1)
}

/**
 * Whether this ViewGroup is treated as a single entity during Activity Transitions.
 */
var ViewGroup.isTransitionGroupCompat: Boolean
    get() = ViewGroupCompat.isTransitionGroup(this)
    set(isTransitionGroup) = ViewGroupCompat.setTransitionGroup(this, isTransitionGroup)
