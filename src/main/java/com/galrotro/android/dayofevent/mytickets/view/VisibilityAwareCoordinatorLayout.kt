/*
 * A CoordinatorLayout that runs the onGone callback each time its visibility is set to GONE, so
 * callers can react when the layout is hidden.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class VisibilityAwareCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(
    context,
    attrs,
    defStyleAttr
) {
    // invoked whenever this view's visibility is set to GONE
    var onGone: () -> Unit = {}

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        // The check runs after super has applied the value, so onGone sees the layout already
        // gone. Setting GONE again runs onGone again.
        if (visibility == View.GONE) {
            onGone.invoke()
        }
    }
}
