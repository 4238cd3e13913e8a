/*
 * Parses this string with Color.parseColor; on success it passes the color int to onSuccess and
 * returns true, and on any throw it returns false, e.g. "#FF0000" gives true and "#FF00" gives
 * false.
 */
package com.galrotro.android.utilities

import android.graphics.Color

fun String.tryParseColor(onSuccess: @ParameterName(name = "color") (Int) -> Unit = {}): Boolean {
    val success = try {
        Color.parseColor(this)
    } catch (err: Throwable) {
        null
    }

    return if (success != null) {
        onSuccess(success)
        true
    } else {
        false
    }
}
