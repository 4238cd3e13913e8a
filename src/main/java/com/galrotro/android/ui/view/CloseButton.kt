/*
 * Builds a close button from an inflated layout with a ripple foreground, and widens its tappable
 * area through a TouchDelegate on its parent. The delegate is installed after attaching, posted to
 * the parent's queue, and removed on detach.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx

class CloseButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attributeSet, defaultStyleAttr) {

    init {
        ConstraintLayout.inflate(context, R.layout.sg_close_button, this)
        foregroundCompat = DrawableUtil.getAdaptiveRippleDrawableWithColorRes(
            context,
            R.color.sg_ripple_highlight,
            R.drawable.sg_sixteen_dp_radius_mask
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as? View)?.let { parentView ->
            parentView.post {
                val desiredTouchPaddingDp = dpToPx(
                    dp = 10,
                    context = context
                )

                // Enlarge the touch area beyond the button's bounds
                val hitRect = Rect()
                // getHitRect yields bounds in the parent's coordinates, which is what the parent's
                // TouchDelegate expects; each side is then pushed outward by the padding.
                getHitRect(hitRect)
                hitRect.top -= desiredTouchPaddingDp
                hitRect.left -= desiredTouchPaddingDp
                hitRect.bottom += desiredTouchPaddingDp
                hitRect.right += desiredTouchPaddingDp
                parentView.touchDelegate = TouchDelegate(hitRect, this)
            }
        }
    }

    /**
     * Clears whatever delegate the parent holds, so touches stop being routed to this detached
     * view.
     */
    override fun onDetachedFromWindow() {
        (parent as? View)?.touchDelegate = null
        super.onDetachedFromWindow()
    }
}
