package com.galrotro.android.ui.animation

import android.animation.ValueAnimator

/**
 * Seeks the animator to the given fraction of its duration.
 */
fun ValueAnimator.setAnimatedFraction(animatedFraction: Float) {
    // A fraction of 0.5 on a 300 ms animator seeks to 150 ms; the product is truncated to whole
    // milliseconds.
    currentPlayTime = (animatedFraction * duration).toLong()
}
