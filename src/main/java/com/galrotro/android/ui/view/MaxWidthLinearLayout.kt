/*
 * Caps the width offered by the parent before the linear layout measures its children. The cap is
 * read from the styled attributes once, at construction. onMeasure narrows the width spec whenever
 * its size exceeds the cap and keeps the parent's measure mode.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import com.galrotro.android.ui.R

/**
 * A [LinearLayout] never measured wider than its sgMaxWidth attribute (no cap when unset).
 */
open class MaxWidthLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public and mutable, so code can change the cap after inflation; Int.MAX_VALUE means no cap.
     */
    var maxWidth: Int = Int.MAX_VALUE

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.SgMaxWidthLayout, defStyleAttr, 0)
        maxWidth = styled.getDimensionPixelSize(R.styleable.SgMaxWidthLayout_sgMaxWidth, Int.MAX_VALUE)
        styled.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: an offer of AT_MOST 1200 with maxWidth 800 becomes AT_MOST 800, while an offer
        // of 600 passes unchanged.
        val spec = if (width > maxWidth) {
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }
        super.onMeasure(spec, heightMeasureSpec)
    }
}
