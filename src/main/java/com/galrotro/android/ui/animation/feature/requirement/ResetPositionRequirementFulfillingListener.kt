package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Keeps a view at the position (X and Y) it had when it was laid out.
 *
 * The position is read right away if the view is already laid out, otherwise on its
 * next layout. On every animation update the view's X and Y are set back to that
 * position.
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
 *              addUpdateListener(ResetPositionRequirementFulfillingListener(button))
 *          }
 *      }
 * }
 */
class ResetPositionRequirementFulfillingListener(private val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    private var originX: Float? = null
    private var originY: Float? = null

    init {
        // A view that is laid out but still has a layout pending may yet move, so its X and Y are
        // read only after that layout finishes.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            originX = view.x
            originY = view.y
        } else {
            addOnNextLayout(view) {
                originX = view.x
                originY = view.y
            }
        }
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Until the origin is captured, updates leave the view alone. Y is reset only once X is
        // known.
        originX?.let { originX ->
            view.x = originX
            originY?.let { originY -> view.y = originY }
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
                // The listener removes itself before running the block, so it fires once and later
                // layouts never overwrite the captured origin.
                view.removeOnLayoutChangeListener(this)
                block.invoke(view)
            }
        })
    }
}
