/*
 * The carousel settings are plain properties that change nothing until onChanged copies them onto
 * the recycler view.
 */
package com.galrotro.android.ui.view.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * An [EpoxyRecyclerView] that applies its padding, item spacing and models in [onChanged].
 */
class HorizontalCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before onChanged, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var epoxyModels: List<EpoxyModel<*>>

    /**
     * Goes to setItemSpacingPx, so it is in pixels.
     */
    var spacingBetweenItems: Int = 0

    /**
     * Read only in onChanged, so edits to this Rect show only after the next call.
     */
    var padding: Rect = Rect()

    fun onChanged() {
        setPadding(padding.left, padding.top, padding.right, padding.bottom)
        setItemSpacingPx(spacingBetweenItems)
        setModels(epoxyModels)
    }
}
