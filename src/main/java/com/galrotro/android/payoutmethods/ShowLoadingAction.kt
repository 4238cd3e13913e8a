/*
 * Replaces the child fragment content with the progress bar by animation. The bar is placed
 * transparent and shifted down, then after layout it fades in and slides up to rest; if content is
 * visible by then, that content fades out first.
 */
package com.galrotro.android.payoutmethods

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.galrotro.android.ui.utilities.ViewUtils

internal class ShowLoadingAction(private val fragment: PayoutMethodFragment) : () -> Unit {

    override fun invoke() {
        fragment.progressBar.translationY = fragment.contentAnimationViewTranslationY
        fragment.progressBar.alpha = 0f
        fragment.progressBar.visibility = View.VISIBLE

        // Changed inside the lambda: stays 0 when no content is showing, otherwise becomes 125 ms
        // so the fade-out leads.
        var startDelay = 0L

        ViewUtils.runWhenLaidOut(fragment.progressBar) {
            if (fragment.childFragmentRoot.visibility == View.VISIBLE) {
                startDelay = 125

                // Content becomes INVISIBLE rather than GONE, so it keeps its layout space.
                fragment.childFragmentRoot.animate()
                    .alpha(0f)
                    .withEndAction { fragment.childFragmentRoot.visibility = View.INVISIBLE }
                    .setInterpolator(DecelerateInterpolator())
            }

            fragment.progressBar.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(startDelay)
                .setInterpolator(DecelerateInterpolator())
        }
    }
}
