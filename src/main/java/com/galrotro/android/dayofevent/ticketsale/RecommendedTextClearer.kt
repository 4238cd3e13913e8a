package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 * Runnable which hides and clears the "use recommended" text view.
 */
internal class RecommendedTextClearer(val textUseRecommended: GalroTroTextView) : Runnable {
    override fun run() {
        // Hides the text first, then drops its contents so stale recommendation text never shows
        // again.
        textUseRecommended.visibility = View.GONE
        textUseRecommended.text = null
    }
}
