package com.galrotro.android.ui.utilities

import androidx.transition.Transition

/**
 * Excludes every listed transition name; the vararg form of [excludeTargets].
 */
fun Transition.excludeTargets(vararg transitionNames: String): Transition = excludeTargets(arrayOf(*transitionNames))
