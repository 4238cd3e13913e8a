package com.galrotro.android.ui.utilities

/**
 * Int form of [lerp] for pixel bounds and alpha values; the result is rounded to the nearest Int.
 */
fun lerp(fraction: Float, start: Int, end: Int): Int = Math.round(lerp(fraction, start.toFloat(), end.toFloat()))
