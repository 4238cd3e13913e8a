package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Keeps a view at the translation (TRANSLATION_X and TRANSLATION_Y) it had when it
 * was laid out.
 *
 * The translation is read right away if the view is already laid out, otherwise on
 * its next layout. On every animation update the view's translation is set back to
 * that value.
 *
 * Example:
 *
 * scene1 = Scene.from(container)
 * scene2 = Scene.from(container)
 *
 * findViewById(R.id.button).setOnClickListener {
 *      TransitionManager.go(scene2)
 *      scene2.container.post {
 *          val button = scene2.container.findViewById(R.id.button)
 *          ValueAnimator.ofFloat(1f, 1.75f).apply {
 *              addUpdateListener(ResetTranslationRequirementFulfillingListener(button))
 *          }
 *      }
 * }
 */
class ResetTranslationRequirementFulfillingListener(private val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    private var originX: Float? = null
    private var originY: Float? = null

    init {
        // A layout still pending could change the translation, so capture waits for that layout
        // instead of reading the values now.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            originX = view.translationX
            originY = view.translationY
        } else {
            addOnNextLayout(view) {
                originX = view.translationX
                originY = view.translationY
            }
        }
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Before capture both values are null and each update does nothing. translationY is
        // applied only when translationX has been captured.
        originX?.let { originX ->
            view.translationX = originX
            originY?.let { originY -> view.translationY = originY }
        }
    }

    private fun addOnNextLayout(view: View, block: (View) -> Unit) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Unregistering before the block runs limits capture to one layout, so the
                // recorded translation stays fixed for the rest of the animation.
                view.removeOnLayoutChangeListener(this)
                block.invoke(view)
            }
        })
    }
}
