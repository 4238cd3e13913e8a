/*
 * Adapts a GeneralizedTransition to an androidx Transition. The capture callbacks forward each
 * view and its value map unchanged. createAnimator calls three hooks in order:
 * onBeforeCreateAnimator, createAnimator, then getListener, each with the same views and maps, any
 * of which may be null. A non-null listener is converted with forSupport and registered on this
 * transition. The animator from the second hook is returned as is.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import java.util.concurrent.atomic.AtomicReference

public class TransitionSupport(
    private val generalizedTransition: GeneralizedTransition
) : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        generalizedTransition.captureStart(transitionValues.view, transitionValues.values)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        generalizedTransition.captureEnd(transitionValues.view, transitionValues.values)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        generalizedTransition.onBeforeCreateAnimator(
            sceneRoot,
            startValues?.view,
            endValues?.view,
            startValues?.values,
            endValues?.values
        )

        val animator = generalizedTransition.createAnimator(
            sceneRoot,
            startValues?.view,
            endValues?.view,
            startValues?.values,
            endValues?.values
        )

        // Holds the converted listener so the removal lambda, built before the listener exists,
        // can find it when it is later invoked.
        val reference = AtomicReference<TransitionListener>()

        // Lets the listener detach itself from this transition once it is done
        val removeListener: () -> Unit = {
            removeListener(reference.get())
        }

        val listener = generalizedTransition.getListener(
            sceneRoot,
            startValues?.view,
            endValues?.view,
            startValues?.values,
            endValues?.values,
            removeFunction = removeListener
        )

        if (listener != null) {
            // The reference is set before addListener, so removal targets the very instance that
            // was registered.
            reference.set(listener.forSupport())
            addListener(reference.get())
        }

        return animator
    }
}
