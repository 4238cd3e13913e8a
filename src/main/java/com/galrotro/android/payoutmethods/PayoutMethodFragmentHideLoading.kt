/*
 * Replaces the progress bar with the child fragment content by animation. The content is made
 * visible while transparent and offset, so it gets laid out; once that layout is done, the bar
 * fades out and the content fades in to its resting position.
 */
package com.galrotro.android.payoutmethods

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.galrotro.android.ui.utilities.ViewUtils

internal class PayoutMethodFragmentHideLoading(private val fragment: PayoutMethodFragment) : () -> Unit {

    override fun invoke() {
        fragment.childFragmentRoot.alpha = 0f
        // Content starts shifted down by the distance the bar later moves up, so both slide upward
        // together.
        fragment.childFragmentRoot.translationY = fragment.contentAnimationViewTranslationY
        fragment.childFragmentRoot.visibility = View.VISIBLE

        // Waiting for layout keeps the animations from starting on an unmeasured view.
        ViewUtils.runWhenLaidOut(fragment.childFragmentRoot) {
            fragment.progressBar.animate()
                .alpha(0f)
                .translationY(-fragment.contentAnimationViewTranslationY)
                .withEndAction { fragment.progressBar.visibility = View.INVISIBLE }
                .setInterpolator(DecelerateInterpolator())

            // The 225 ms delay lets the bar mostly fade before the content appears.
            fragment.childFragmentRoot.animate()
                .alpha(1f)
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .startDelay = 225
        }
    }
}
