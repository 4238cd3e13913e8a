/*
 * Tints the bar's indeterminate drawable when the view is built. Each constructor passes its
 * attributes and default style to one initializer. The initializer resolves sgIndeterminateTint
 * through the theme and falls back to the brand primary color. The public setter can recolor the
 * drawable later with the same filter.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.R

/**
 * A [ProgressBar] whose indeterminate drawable is tinted with the GalroTro brand color unless
 * `sgIndeterminateTint` is set.
 */
open class GalroTroProgressBar : ProgressBar {
    constructor(context: Context) : super(context) { initialize(null, 0, 0) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initialize(attrs, 0, 0) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize(attrs, defStyleAttr, 0) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { initialize(attrs, defStyleAttr, defStyleRes) }

    private fun initialize(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val context = getContext()
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SgGalroTroProgressBar, defStyleAttr, defStyleRes)
        // The brand color is used only when sgIndeterminateTint resolves from neither the XML
        // attributes nor the style. SRC_IN keeps the drawable's alpha but replaces its colors.
        setIndeterminateTint(typedArray.getColor(R.styleable.SgGalroTroProgressBar_sgIndeterminateTint, ContextCompat.getColor(context, R.color.sg_brand_main_primary)))
    }

    fun setIndeterminateTint(color: Int) {
        // With no indeterminate drawable the call does nothing, and the color is not kept for a
        // drawable set later.
        getIndeterminateDrawable()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
