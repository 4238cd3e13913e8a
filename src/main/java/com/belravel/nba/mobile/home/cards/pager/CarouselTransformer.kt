/*
 * Scales carousel pages down by up to 15% according to their distance from a centre shifted by the
 * padding.
 */
package com.belravel.nba.mobile.home.cards.pager

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belravel.common.android.ui.UiUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * Magnifies the centred carousel page: its neighbours shrink as they move away from the centre.
 */
class CarouselTransformer(context: Context) : ViewPager.PageTransformer {
    private val paddingPx = UiUtils.pixelsFromDips(40, context)

    override fun transformPage(page: View, position: Float) {
        val parentWidth = (page.parent as? View)?.width ?: 0
        // The offset expresses the padding in page widths. For example, 120 px of padding in a
        // 1080 px parent gives 120/840 ≈ 0.14, so position 0.14 scales to 1 and position 1.14 or
        // beyond scales to 0.85. coerceAtLeast keeps the divisor positive.
        val offset = if (parentWidth > 0) paddingPx.toFloat() / (parentWidth - 2 * paddingPx).coerceAtLeast(1) else 0f
        val distance = min(1f, abs(position - offset))
        val scale = 1f - MIN_SCALE_REDUCTION * distance
        page.scaleX = scale
        page.scaleY = scale
    }

    private companion object {
        const val MIN_SCALE_REDUCTION = 0.15f
    }
}
