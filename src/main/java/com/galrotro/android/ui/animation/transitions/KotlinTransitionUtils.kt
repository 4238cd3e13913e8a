/*
 * Helpers for running transitions around views. They provide a listener factory that freezes a
 * parent's layout while a transition runs, a fragment swap that strips the old fragment's views
 * afterwards, and version-gated wrappers for suppressLayout and setTransitionAlpha. On API 29 and
 * above these two methods are called directly. On older levels each is looked up once by
 * reflection and cached in a file-level field shared by all callers.
 */
package com.galrotro.android.ui.animation.transitions

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.galrotro.android.environment.SGEnvironment
import java.lang.reflect.Method

internal class KotlinTransitionUtils {

    companion object {
        /**
         * Returns null, and suppresses nothing, when view is null or its parent is not a
         * ViewGroup.
         */
        fun makeParentLayoutSuppressionTransitionListener(
            view: View?,
            innerListener: GeneralizedTransitionListener? = null,
            removeFunction: () -> Unit
        ): GeneralizedTransitionListener? = with ((view?.parent)) {
            if (this is ViewGroup) {
                suppressLayoutCompat(true)

                object: GeneralizedTransitionListener(innerListener) {
                    // Records that onTransitionCancel has already lifted suppression, so
                    // onTransitionEnd does not lift it a second time.
                    private var canceled = false
                    override fun onTransitionEnd() {
                        if (!canceled) {
                            suppressLayoutCompat(false)
                        }
                        // This runs on every end, whether or not the transition was cancelled. A
                        // cancel alone does not call removeFunction.
                        removeFunction()
                    }

                    override fun onTransitionCancel() {
                        suppressLayoutCompat(false)
                        canceled = true
                    }

                    // Pausing lifts suppression so layout can proceed while the transition is
                    // paused, and resuming freezes it again.
                    override fun onTransitionPause() {
                        suppressLayoutCompat(false)
                    }

                    override fun onTransitionResume() {
                        suppressLayoutCompat(true)
                    }
                }
            } else {
                null
            }
        }

        /**
         * Does nothing at all, not even begin the transaction, when the fragment has no view or
         * its view is not a ViewGroup.
         */
        fun performFragmentTransitionWithViewRemoval(
            previousFragment: Fragment,
            excludedViews: Array<View>,
            block: FragmentTransaction.() -> Unit
        ) {
            (previousFragment.view as? ViewGroup)?.let { previousRoot ->
                val previousFragmentManager = previousFragment.parentFragmentManager

                // No commit is made here, so block is expected to commit the transaction itself.
                previousFragmentManager.beginTransaction().apply(block)
                // Runs the committed transaction synchronously, so the fragment swap has finished
                // before the old root's children are removed below.
                previousFragmentManager.executePendingTransactions()

                // Removes every child except those in excludedViews, leaving only the excluded
                // views on the old root.
                previousRoot.getChildren()
                    .filterNot { excludedViews.contains(it) }
                    .forEach {
                        previousRoot.removeView(it)
                    }
            }
        }
    }
}

/**
 * Takes a snapshot list in reverse index order, so removals do not disturb the iteration. With
 * childCount 3 it yields child 2, child 1, child 0. With childCount 0 the range -1 downTo 0 is
 * empty.
 */
private fun ViewGroup.getChildren() = (childCount - 1 downTo 0).map { getChildAt(it) }

/**
 * These caches are null until the first reflective lookup and are then reused by every later call
 * on older API levels.
 */
private var SET_TRANSITION_ALPHA_METHOD: Method? = null
private var SUPPRESS_LAYOUT_METHOD: Method? = null

/**
 * Assigns the bounds through the four View property setters rather than through layout().
 */
internal fun View.setLeftTopRightBottomCompat(left: Int, top: Int, right: Int, bottom: Int) {
    this.left = left
    this.top = top
    this.right = right
    this.bottom = bottom
}

internal fun View.setLeftTopRightBottom(rect: Rect) {
    setLeftTopRightBottomCompat(rect.left, rect.top, rect.right, rect.bottom)
}

internal fun ViewGroup.suppressLayoutCompat(suppress: Boolean) {
    // A level above 28 means API 29 and up, where suppressLayout is public.
    if (Build.VERSION.SDK_INT > 28) {
        suppressLayout(suppress)
    } else {
        // Falls back to reflection on API levels below 29
        try {
            // The method is looked up only once, and every later call reuses the cached Method.
            if (SUPPRESS_LAYOUT_METHOD == null) {
                SUPPRESS_LAYOUT_METHOD = ViewGroup::class.java
                    .getDeclaredMethod(
                        "suppressLayout",
                        Boolean::class.java)
            }

            SUPPRESS_LAYOUT_METHOD?.invoke(this, suppress)
        } catch (ex: Exception) {
            // In non-dev builds any lookup or invoke failure is swallowed, and the call then has
            // no effect.
            if (SGEnvironment.isDevBuild()) {
                throw ex
            }
        }
    }
}

internal fun View.setTransitionAlphaCompat(alpha: Float) {
    if (Build.VERSION.SDK_INT > 28) {
        setTransitionAlpha(alpha)
    } else {
        // Falls back to reflection on API levels below 29
        try {
            // This follows the same lazy-lookup and cache pattern as SUPPRESS_LAYOUT_METHOD.
            if (SET_TRANSITION_ALPHA_METHOD == null) {
                SET_TRANSITION_ALPHA_METHOD = View::class.java
                    .getDeclaredMethod(
                        "setTransitionAlpha",
                        Float::class.java)
            }

            SET_TRANSITION_ALPHA_METHOD?.invoke(this, alpha)
        } catch (ex: Exception) {
            if (SGEnvironment.isDevBuild()) {
                throw ex
            }
        }
    }
}
