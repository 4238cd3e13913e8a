/*
 * Chainable Transition helpers that apply excludeTarget or addTarget to each given transition name
 * and return the same Transition for further calls.
 */
package com.galrotro.android.ui.utilities

import androidx.transition.Transition

fun Transition.excludeTargets(transitionNames: Array<String>, exclude: Boolean = true): Transition {
    transitionNames.forEach { transitionName ->
        excludeTarget(transitionName, exclude)
    }
    return this
}

fun Transition.addTargets(vararg transitionNames: String) = apply {
    transitionNames.forEach { addTarget(it) }
}
