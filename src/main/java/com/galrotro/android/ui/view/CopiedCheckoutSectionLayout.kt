package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.galrotro.android.ui.databinding.SgCheckoutSectionLayoutBinding

/**
 * A checkout section row (sg_checkout_section_layout): the drop-down indicator, the section's icon
 * and its content.
 */
class CopiedCheckoutSectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this row at construction.
     */
    private val binding = SgCheckoutSectionLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The indicator shows only when the section has something to expand.
     */
    fun setShowExpansionIndicator(show: Boolean) {
        // isVisible = false sets GONE, so the indicator also gives up its space.
        binding.imageDropDown.isVisible = show
    }
}
