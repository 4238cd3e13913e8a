/*
 * Fades a ShimmerFrameLayout in or out over 250 ms: makeVisible sets alpha to 0 and visible at the
 * start, then fades to full; makeGoneAndStop fades out and hides and stops the shimmer only at the
 * end.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout

public fun ShimmerFrameLayout.makeVisible(startShimmer: Boolean = true) {
    this.animate()
        .withStartAction {
            this.alpha = 0f
            this.isVisible = true

            if (startShimmer) {
                this.startShimmer()
            } else {
                this.stopShimmer()
            }
        }
        .alpha(1f)
        .setDuration(250L)
        .start()
}

public fun ShimmerFrameLayout.makeGoneAndStop() {
    this.animate()
        .alpha(0f)
        .setDuration(250L)
        .withEndAction {
            isGone = true
            this.stopShimmer()
        }
        .start()
}
