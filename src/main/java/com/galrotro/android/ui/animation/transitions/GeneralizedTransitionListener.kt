/*
 * Adapts a set of argument-free transition hooks to both the platform android.transition listener
 * and the androidx.transition listener, so that one subclass can be attached to either kind of
 * Transition. A subclass overrides only the hooks it needs. forFramework or forSupport then builds
 * an adapter in which every callback runs this object's hook first and then the same hook on the
 * optional inner listener. The Transition argument is dropped, so the hooks cannot tell which
 * transition fired.
 */
package com.galrotro.android.ui.animation.transitions

import android.transition.Transition

/**
 * The adapter calls innerListener's hook methods directly, not its adapter, so the inner
 * listener's own innerListener is never reached and chaining goes only one level deep.
 */
public abstract class GeneralizedTransitionListener(
    private val innerListener: GeneralizedTransitionListener? = null
) {

    /**
     * Each call returns a new adapter object. All five callbacks keep the same order: this
     * object's hook, then the inner one.
     */
    public fun forFramework(): Transition.TransitionListener {
        return object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition?) {
                onTransitionEnd()
                innerListener?.onTransitionEnd()
            }

            override fun onTransitionResume(transition: Transition?) {
                onTransitionResume()
                innerListener?.onTransitionResume()
            }

            override fun onTransitionPause(transition: Transition?) {
                onTransitionPause()
                innerListener?.onTransitionPause()
            }

            override fun onTransitionCancel(transition: Transition?) {
                onTransitionCancel()
                innerListener?.onTransitionCancel()
            }

            override fun onTransitionStart(transition: Transition?) {
                onTransitionStart()
                innerListener?.onTransitionStart()
            }
        }
    }

    /**
     * This is the androidx form of forFramework. Here the framework passes a non-null Transition,
     * which is still ignored.
     */
    public fun forSupport(): androidx.transition.Transition.TransitionListener {
        return object : androidx.transition.Transition.TransitionListener {
            override fun onTransitionEnd(transition: androidx.transition.Transition) {
                onTransitionEnd()
                innerListener?.onTransitionEnd()
            }

            override fun onTransitionResume(transition: androidx.transition.Transition) {
                onTransitionResume()
                innerListener?.onTransitionResume()
            }

            override fun onTransitionPause(transition: androidx.transition.Transition) {
                onTransitionPause()
                innerListener?.onTransitionPause()
            }

            override fun onTransitionCancel(transition: androidx.transition.Transition) {
                onTransitionCancel()
                innerListener?.onTransitionCancel()
            }

            override fun onTransitionStart(transition: androidx.transition.Transition) {
                onTransitionStart()
                innerListener?.onTransitionStart()
            }
        }
    }

    /**
     * The defaults do nothing, so any event a subclass does not override only reaches
     * innerListener.
     */
    public open fun onTransitionEnd() {}
    public open fun onTransitionResume() {}
    public open fun onTransitionPause() {}
    public open fun onTransitionCancel() {}
    public open fun onTransitionStart() {}
}
