package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicReference

/**
 * Adapts a GeneralizedTransition to the platform Transition by forwarding each capture and
 * animator callback to it.
 */
internal class TransitionFramework(
  private val generalizedTransition: GeneralizedTransition
) : Transition() {

  override fun captureStartValues(transitionValues: TransitionValues) {
    generalizedTransition.captureStart(transitionValues.view, transitionValues.values)
  }

  override fun captureEndValues(transitionValues: TransitionValues) {
    generalizedTransition.captureEnd(transitionValues.view, transitionValues.values)
  }

  override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
    // Runs before the animator is created, with the same views and value maps, either of which may
    // be null.
    generalizedTransition.onBeforeCreateAnimator(
      sceneRoot = sceneRoot,
      startView = startValues?.view,
      endView = endValues?.view,
      startValues = startValues?.values,
      endValues = endValues?.values
    )

    val animator = generalizedTransition.createAnimator(
      sceneRoot = sceneRoot,
      startView = startValues?.view,
      endView = endValues?.view,
      startValues = startValues?.values,
      endValues = endValues?.values
    )

    // so we can allow the lambda/action in `GeneralizedTransitionListener` call to call on this class.
    val listenerWrapper = AtomicReference<TransitionListener?>()

    // Reads the holder at call time, so it removes whichever listener was set below; if none was
    // set, the holder is still null when called.
    val removeSelf: () -> Unit = { removeListener(listenerWrapper.get()) }

    val listener = generalizedTransition.getListener(
      sceneRoot = sceneRoot,
      startView = startValues?.view,
      endView = endValues?.view,
      startValues = startValues?.values,
      endValues = endValues?.values,
      removeListener = removeSelf
    )

    // A null listener means nothing is registered, and the animator is returned alone.
    if (listener != null) {
      listenerWrapper.set(listener.forFramework())
      addListener(listenerWrapper.get())
    }

    return animator
  }
}
