/*
 * A centered text cell for the tickets carousel that styles itself from a Model. Each Style picks
 * a text size in sp, a color resource and a font resource, and setData applies that style before
 * setting the text. After its first layout, the cell switches its own layout params to wrap its
 * height and match its parent's width.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.widgets.GalroTroTextView

internal class CarouselCellTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : GalroTroTextView(context, null, 0) {

    init {
        gravity = Gravity.CENTER

        // Resets the layout params once the view has been laid out.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            disableCarouselPageSizePolicy()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first limits the override to one pass, so later
                    // layouts keep whatever params are set afterwards.
                    view.removeOnLayoutChangeListener(this)
                    disableCarouselPageSizePolicy()
                }
            })
        }
    }

    /**
     * Mutates the existing params object in place without requesting a layout, so the new sizes
     * take effect on the next layout pass.
     */
    private fun disableCarouselPageSizePolicy() {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Example: a SECTION model is shown at 24sp with the section color and the
     * sg_family_roboto_black font, and then its text is set.
     */
    fun setData(model: Model) {
        when (model.style) {
            Style.GATE -> {
                setTextStyle(
                    15F,
                    R.color.sg_font_color_carousel_gate,
                    R.font.sg_family_roboto_bold
                )
            }

            Style.SECTION -> {
                setTextStyle(
                    24f,
                    R.color.sg_font_color_carousel_section,
                    R.font.sg_family_roboto_black
                )
            }

            Style.DEFAULT -> {
                setTextStyle(
                    17F,
                    R.color.sg_font_color_carousel_row,
                    R.font.sg_family_roboto_medium
                )
            }
        }
        text = model.text
    }

    private fun setTextStyle(
        @Dimension(unit = Dimension.SP) textSize: Float,
        @ColorRes colorResId: Int,
        @FontRes fontResId: Int,
    ) {
        // The single-argument setTextSize reads the value as sp, which matches the annotation on
        // the parameter.
        setTextSize(textSize)

        setTextColor(context.getColorCompat(colorResId))
        // getFont loads the font resource synchronously on the calling thread.
        typeface = ResourcesCompat.getFont(context, fontResId)
    }

    /**
     * Pairs already formatted text with the style that decides its size, color and font.
     */
    internal data class Model(val style: Style, val text: String)

    enum class Style {
        GATE, SECTION, DEFAULT
    }
}
