package com.galrotro.android.ui.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.core.widget.ContentLoadingProgressBar

/**
 * The app's loading spinner: a [ContentLoadingProgressBar], shown and hidden with show() and hide().
 * It appears only after [minDelayMs] and, once shown, stays at least [minShowTime] ms.
 */
open class GalroTroContentLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContentLoadingProgressBar(context, attrs) {

    var minDelayMs = 500
    var minShowTime = 500

    /**
     * -1 means not on screen. Otherwise it is the uptime in ms when the bar appeared.
     */
    private var shownAt = -1L
    private val showLater = Runnable {
        shownAt = SystemClock.uptimeMillis()
        visibility = VISIBLE
    }
    private val hideLater = Runnable {
        shownAt = -1L
        visibility = GONE
    }

    override fun show() {
        // A pending hide is cancelled, so calling show during the minimum show time keeps the bar
        // up.
        removeCallbacks(hideLater)
        removeCallbacks(showLater)
        // Repeated show calls restart the delay. If the bar is already visible, nothing is posted.
        if (shownAt < 0) postDelayed(showLater, minDelayMs.toLong())
    }

    override fun hide() {
        removeCallbacks(showLater)
        val shownFor = SystemClock.uptimeMillis() - shownAt
        // A bar never shown hides at once. Example: shown 200 ms ago with minShowTime 500, the
        // hide is posted 300 ms later.
        if (shownAt < 0 || shownFor >= minShowTime) hideLater.run() else postDelayed(hideLater, minShowTime - shownFor)
    }

    /** Hides at once, without waiting out the minimum show time. */
    fun hideImmediately() {
        removeCallbacks(showLater)
        removeCallbacks(hideLater)
        hideLater.run()
    }
}
