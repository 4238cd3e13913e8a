/*
 * App bar that inflates the brand app bar layout into itself and sets the brand background color.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.ui.R

class BrandAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HalfOutlineAppBarLayout(context, attrs) {

    /**
     * Lazy, so the lookup runs on first access, after init has inflated the layout.
     */
    val toolbar: BrandToolbar by lazy { findViewById<BrandToolbar>(R.id.toolbar) }

    init {
        View.inflate(context, R.layout.sg_brand_app_bar, this)
        setBackgroundResource(R.color.sg_brand_background_content)
    }
}
