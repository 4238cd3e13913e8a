package com.galrotro.android

import com.galrotro.android.utilities.digitCount
import com.galrotro.android.utilities.roundDownToNearestMultiple
import com.galrotro.android.utilities.roundUpToNearestMultiple

/**
 * Translates an image URL to make use of any desired plot service, taking into account a
 * target image width and height. Any non-image URLs will be left as they were (i.e. invalid
 * input in => invalid output out).
 */

private val imageDimensRegex by lazy {
    """/([0-9]+)x([0-9]+)\.([A-Za-z0-9]+)""".toRegex()
}

@Suppress("NestedBlockDepth")
fun String.plotServiceUrl(widthPx: Int, heightPx: Int): String {
    val self = this
    // match against the last instance of the path separator "/"
    val dirIndex = indexOfLast { it == '/' }
    // this should produce something like "/12x34.jpg"
    val endOfPath = if (dirIndex >= 0) this.substring(dirIndex) else this

    // see if that path contains what we're looking for (i.e. width/height/extension)
    val composite = imageDimensRegex.matchEntire(endOfPath)?.let { matchResult ->
        val (_, _, ext) = matchResult.destructured
        // Dimensions that are not positive would give no usable multiple, so they skip the
        // rewrite.
        if (dirIndex <= -1 || widthPx <= 0 || heightPx <= 0) {
            // no composite url
            return@let null
        }
        val plotMultipleW = widthPx.toValidPlotMultiple()
        val plotMultipleH = heightPx.toValidPlotMultiple()
        // Rounds to the nearer multiple, with halfway going up. For example, 130 has multiple 50
        // and remainder 30, which is at least 25, so it becomes 150.
        val newW = if (widthPx % plotMultipleW < plotMultipleW / 2) {
            widthPx.roundDownToNearestMultiple(plotMultipleW)
        } else {
            widthPx.roundUpToNearestMultiple(plotMultipleW)
        }
        val newH = if (heightPx % plotMultipleH < plotMultipleH / 2) {
            heightPx.roundDownToNearestMultiple(plotMultipleH)
        } else {
            heightPx.roundUpToNearestMultiple(plotMultipleH)
        }

        // don't mess with urls if the computed multiple of width/height is invalid
        if (newW > 0 && newH > 0) {
            "${self.substring(0, dirIndex)}/${newW}x${newH}.$ext"
        } else self
    }

    // Anything whose last path segment is not exactly "/WxH.ext" comes back as given.
    return composite ?: self
}

/**
 * Single-digit and four-or-more-digit values both get 100, so a small size like 7 has remainder 7,
 * rounds down to 0, and the URL is left unchanged.
 */
fun Number.toValidPlotMultiple(): Long {
    val digits = this.digitCount
    return when (digits) {
        2 -> 25
        3 -> 50
        else -> 100
    }
}
