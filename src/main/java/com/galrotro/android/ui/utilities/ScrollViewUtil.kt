/*
 * Scrolls a ScrollView or NestedScrollView so that a target view comes into sight. Both extensions
 * pass their own smoothScrollTo to one private helper. That helper compares screen positions,
 * animates scrollY over 250 ms and calls the optional callback when the animation ends. It calls
 * the callback at once when no scroll is needed.
 */
package com.galrotro.android.ui.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.galrotro.android.ui.animation.AnimationUtils

public fun ScrollView.scrollIntoViewVertically(
    targetView: View,
    targetHeight: Int = targetView.height,
    bottomPadding: Int = 0,
    callback: AnimationUtils.Callback? = null
) {
    scrollIntoViewVertically(
        scrollView = this,
        targetView = targetView,
        targetHeight = targetHeight,
        bottomPadding = bottomPadding,
        callback = callback
    ) {
        this.smoothScrollTo(0, it)
    }
}

public fun NestedScrollView.scrollIntoViewVertically(
    targetView: View,
    targetHeight: Int = targetView.height,
    bottomPadding: Int = 0,
    callback: AnimationUtils.Callback? = null
) {
    scrollIntoViewVertically(
        scrollView = this,
        targetView = targetView,
        targetHeight = targetHeight,
        bottomPadding = bottomPadding,
        callback = callback
    ) {
        this.smoothScrollTo(0, it)
    }
}

/**
 * Compares absolute on-screen top positions rather than offsets within a parent.
 */
private fun scrollIntoViewVertically(
    scrollView: View,
    targetView: View,
    targetHeight: Int,
    bottomPadding: Int,
    callback: AnimationUtils.Callback?,
    scrollCallback: (y: Int) -> Unit
) {
    val svCoords = IntArray(2)
    val vCoords = IntArray(2)
    scrollView.getLocationOnScreen(svCoords)
    targetView.getLocationOnScreen(vCoords)
    val scrollHeight = scrollView.height

    // A target taller than the viewport is aligned to its top. A target below the bottom scrolls
    // by its overflow: with viewport top 100 and height 500, and target top 550, height 100 and
    // padding 20, 670 - 600 = 70. A target above the top scrolls back by a negative gap.
    val scrollDistance = (if (targetHeight > scrollHeight) {
        vCoords[1] - svCoords[1]
    } else if (vCoords[1] + targetHeight + bottomPadding > svCoords[1] + scrollHeight) {
        vCoords[1] + targetHeight + bottomPadding - (svCoords[1] + scrollHeight)
    } else if (vCoords[1] < svCoords[1]) {
        vCoords[1] - svCoords[1]
    } else {
        0
    }).toFloat()

    if (scrollDistance != 0f) {
        // Each animation frame passes the interpolated scrollY to scrollCallback, which calls
        // smoothScrollTo.
        val animator = ValueAnimator.ofInt(scrollView.scrollY, (scrollView.scrollY + scrollDistance).toInt())
        animator.duration = 250
        animator.addUpdateListener {
            scrollCallback(it.animatedValue as Int)
        }

        if (callback != null) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback.onComplete()
                }
            })
        }

        animator.start()
    } else {
        callback?.onComplete()
    }
}
