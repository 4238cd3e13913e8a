package com.galrotro.msv2

import android.view.View

/**
 * A transition that tells the multi-state view when a state view is about to be shown and when one
 * has been hidden.
 */
interface TransitionWithShownHiddenListener {
    /**
     * Both callbacks receive the state view the transition acts on.
     */
    fun setListeners(onBeforeShown: (target: View) -> Unit, onAfterHidden: (target: View) -> Unit)
}
