/*
 * Fades a view between captured start and end alpha values, and reports when a view is about to
 * appear or has just disappeared. Both alpha values are stored under one key. createAnimator
 * compares them, cancels any animator kept in the view's tag, and builds a new one, which
 * subclasses can replace. A listener added for each animation makes the view visible at start,
 * hides it on ending at 0f, and sets the end alpha on cancel.
 */
package com.galrotro.msv2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionValues

open class MsvBaseTransition : Transition(), TransitionWithShownHiddenListener {

    /**
     * The key uses the runtime package and class name, so each subclass stores alpha under its own
     * key.
     */
    private val KEY_ALPHA = javaClass.`package`.name + ":" + javaClass.simpleName + ":alpha"

    private var onBeforeShown: ((target: View) -> Unit)? = null
    private var onAfterHidden: ((target: View) -> Unit)? = null

    override fun setListeners(onBeforeShown: (target: View) -> Unit, onAfterHidden: (target: View) -> Unit) {
        this.onBeforeShown = onBeforeShown
        this.onAfterHidden = onAfterHidden
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        transitionValues.values[KEY_ALPHA] = transitionValues.view.alpha
    }

    @Suppress("UNCHECKED_CAST")
    final override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Without end values there is nothing to animate towards, so no animator is made.
        endValues ?: return null

        val view = endValues.view
        // A missing start or end value counts as 0f, so a view with no start capture fades in from
        // fully transparent.
        val startAlpha = startValues?.values?.get(KEY_ALPHA) as Float? ?: 0f
        val endAlpha = endValues.values?.get(KEY_ALPHA) as Float? ?: 0f

        // A view whose parent is not the scene root, or whose alpha would not change, jumps
        // straight to the end alpha and gets no animator.
        if (view.parent != sceneRoot || startAlpha == endAlpha) {
            view.alpha = endAlpha
            return null
        }

        (view.getTag(R.id.msv2_tag_animation) as Animator?)?.cancel()

        view.alpha = startAlpha
        val animator = createAnimator(view, endAlpha)
        view.setTag(R.id.msv2_tag_animation, animator)

        this.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                view.visibility = View.VISIBLE
                // Only a fade that ends at exactly 1f counts as showing, so partial fades never
                // call onBeforeShown.
                if (endAlpha == 1f) {
                    onBeforeShown?.invoke(view)
                }
            }

            override fun onTransitionEnd(transition: Transition) {
                // The listener removes itself because createAnimator adds a new one for every
                // animated view.
                transition.removeListener(this)
                if (endAlpha == 0f) {
                    view.visibility = View.INVISIBLE
                    onAfterHidden?.invoke(view)
                }
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
                view.alpha = endAlpha
            }
        })

        return animator
    }

    /**
     * Subclasses may override this to supply a different animator; autoCancel cancels running
     * ObjectAnimators on the same target and property when this one starts.
     */
    protected open fun createAnimator(view: View, endAlpha: Float): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", endAlpha)
                .apply {
                    setAutoCancel(true)
                }
    }
}
