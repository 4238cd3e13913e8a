package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * A transition written once and run by either transition API: [TransitionFramework] adapts it to
 * the platform one, [TransitionSupport] to androidx. Subclasses capture values and create the
 * animator; the listener detaches itself when the transition ends or is cancelled.
 */
abstract class GeneralizedTransition {

    fun captureStart(view: View, values: MutableMap<String, Any?>) = onCaptureStart(view, values)

    fun captureEnd(view: View, values: MutableMap<String, Any?>) = onCaptureEnd(view, values)

    fun createAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? = onCreateAnimator(sceneRoot, startView, endView, startValues, endValues)

    protected abstract fun onCaptureStart(view: View, values: MutableMap<String, Any?>)

    protected abstract fun onCaptureEnd(view: View, values: MutableMap<String, Any?>)

    protected abstract fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator?

    open fun onBeforeCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ) {
    }

    open fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeListener: () -> Unit
    ): GeneralizedTransitionListener = object : GeneralizedTransitionListener() {
        override fun onTransitionEnd() = removeListener()

        override fun onTransitionCancel() = removeListener()
    }
}
