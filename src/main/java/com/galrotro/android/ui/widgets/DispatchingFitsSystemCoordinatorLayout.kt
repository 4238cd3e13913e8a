/*
 * If fitsSystemWindows is already set at construction, on Lollipop or later, the layout keeps a
 * copy of the incoming window insets and consumes them. After each measure pass it dispatches that
 * copy to every visible child that also fits system windows. Consuming at this level means
 * children receive insets only through that dispatch.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * A specialization of [CoordinatorLayout] to accommodate system windows
 */
open class DispatchingFitsSystemCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Declared as Any, but only the listener assigns it, and always with a WindowInsets, so the
     * cast in onMeasure holds.
     */
    private var baseInsets: Any? = null

    init {
        // Checked once in init; turning fitsSystemWindows on later installs no listener.
        if (ViewCompat.getFitsSystemWindows(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOnApplyWindowInsetsListener { _, insets ->
                baseInsets = WindowInsets(insets)
                insets.consumeSystemWindowInsets()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // False until insets have arrived, so measure passes before that dispatch nothing.
        val hasInsets = baseInsets != null && ViewCompat.getFitsSystemWindows(this)

        val childCount = childCount
        if (hasInsets && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (0 until childCount)
                .map(::getChildAt)
                .filter { it.visibility != View.GONE }
                .forEach { child ->
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // Each qualifying child gets the same stored copy on every measure pass.
                        child.dispatchApplyWindowInsets(baseInsets as WindowInsets)
                    }
                }
        }
    }
}
