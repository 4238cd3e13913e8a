package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.ui.utilities.ViewUtils

/**
 * An extension of the AppBarLayout to create a half-elevation effect.
 * <p/>
 * We set this.outlineProvider to a ViewOutlineProvider whose outline is a 4dp tall Rect at the bottom of the view.
 * The outline provides the view's area for which the drop shadow can be displayed.
 */
open class HalfOutlineAppBarLayout @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs), CoordinatorLayout.AttachedBehavior {

    init {
        initialize()
    }

    private fun initialize() {
        // On older platforms no outline provider is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline covers only the bottom 4dp, so the shadow shows along the bottom
                    // edge; for example, a 56px-tall view at 1x density gets an outline spanning y
                    // = 52 to 56.
                    outline.setRect(0, (view.height - ViewUtils.dpToPx(context, 4f)).toInt(), view.width, view.height)
                }
            }
        }
    }
}
