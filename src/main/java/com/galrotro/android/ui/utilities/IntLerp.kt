package com.galrotro.android.ui.utilities

import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Int form of [lerp] for pixel bounds and alpha values, truncated as AnimationUtils.lerp does.
 */
fun lerp(fraction: Float, start: Int, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
