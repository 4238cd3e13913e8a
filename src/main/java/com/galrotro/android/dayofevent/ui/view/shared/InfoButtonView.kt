/*
 * Inflates an info-button layout into this ConstraintLayout and recolors it on demand: setTheme
 * picks one color for the text and draws the border icon in that same color at half opacity.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.widgets.GalroTroTextView

class InfoButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflation happens at construction, so the info and border children that setTheme looks
        // up already exist before any setTheme call.
        initializeCustomView(R.layout.sge_info_button)
    }

    fun setTheme(value: ViewTheme) {
        @ColorRes val color = when (value) {
            ViewTheme.LIGHT -> R.color.sg_brand_text_primary
            ViewTheme.DARK -> R.color.sg_white
        }

        @ColorInt val textColor = context.getColorCompat(color)

        findViewById<GalroTroTextView>(R.id.info).setTextColor(textColor)

        // Alpha 128 of 255 leaves the border about half as opaque as the full-opacity text beside
        // it.
        findViewById<ImageView>(R.id.border).setVectorDrawable(
            R.drawable.sge_ic_sg_info_button,
            ColorUtils.setAlphaComponent(textColor, 128)
        )
    }
}
