package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * A transition written once and run by either transition API: forFramework() wraps it in a
 * platform Transition, forSupport() in an androidx one. Subclasses capture their values, build the
 * animator and may hand back a listener that can remove itself through removeFunction.
 */
abstract class GeneralizedTransition {

    /**
     * These public wrappers give both adapters one entry point, while subclasses implement the on*
     * hooks.
     */
    fun captureStart(view: View, values: MutableMap<String, Any?>) = onCaptureStart(view, values)

    fun captureEnd(view: View, values: MutableMap<String, Any?>) = onCaptureEnd(view, values)

    /**
     * Runs just before createAnimator, with the same arguments; nothing by default.
     */
    open fun onBeforeCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ) {
    }

    /**
     * Returns null when nothing should animate for this pair of views.
     */
    fun createAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? = onCreateAnimator(sceneRoot, startView, endView, startValues, endValues)

    abstract fun onCaptureStart(view: View, values: MutableMap<String, Any?>)

    abstract fun onCaptureEnd(view: View, values: MutableMap<String, Any?>)

    abstract fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator?

    /**
     * No listener by default.
     */
    open fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener? = null

    /**
     * Each call makes a new wrapper around this same object, so the wrappers share its state.
     */
    fun forFramework(): android.transition.Transition = TransitionFramework(this)

    fun forSupport(): androidx.transition.Transition = TransitionSupport(this)
}
