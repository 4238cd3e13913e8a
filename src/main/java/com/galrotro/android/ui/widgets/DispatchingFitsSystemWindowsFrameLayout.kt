/*
 * Keeps the latest window insets and hands them to all children, whatever their visibility, before
 * each measure and whenever a child is added. On API 20 and up it stores a WindowInsets; below
 * that the fitSystemWindows path stores a Rect. A change in insets calls requestLayout, so the
 * next measure reapplies them. Insets are consumed here, so children receive them only through
 * this dispatch.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.util.ObjectsCompat

/**
 * Layout that propagates window insets to all of its children.
 */
open class DispatchingFitsSystemWindowsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds a WindowInsets or a Rect, depending on which callback ran; applyInsets chooses the
     * branch by SDK level.
     */
    private var baseInsets: Any? = null

    init {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // A new child receives the stored insets at once instead of waiting for the next
                // measure.
                applyInsets()
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Equal insets skip requestLayout, so receiving the same insets again causes no extra
        // layout pass.
        if (!ObjectsCompat.equals(baseInsets, insets)) {
            this.baseInsets = insets
            requestLayout()
        }
        return insets.consumeSystemWindowInsets()
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        if (!ObjectsCompat.equals(baseInsets, insets)) {
            if (baseInsets == null) {
                // Copied so the stored value does not depend on the caller's Rect; later updates
                // overwrite this copy in place.
                baseInsets = Rect(insets)
            } else {
                (baseInsets as Rect).set(insets)
            }
            requestLayout()
        }

        // Returning true reports the insets as consumed.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (baseInsets != null) {
            applyInsets()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun applyInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            (baseInsets as? WindowInsets)?.let { insets ->
                (0 until childCount)
                    .map(::getChildAt)
                    .forEach { it.dispatchApplyWindowInsets(insets) }
            }
        } else {
            (baseInsets as? Rect)?.let {
                // A new Rect goes to the parent call, so the stored insets stay unchanged by it.
                super.fitSystemWindows(Rect(it))
            }
        }
    }
}
