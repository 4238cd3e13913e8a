/*
 * Callback interface with one hook for a transition's start and one for its end.
 */
package com.galrotro.android.ui.animation

interface TransitionListener {
    fun onTransitionStart()
    fun onTransitionEnd()
}
