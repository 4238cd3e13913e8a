/*
 * Clips the image to an outline that is rebuilt from the current radius field. The provider reads
 * radius each time the framework asks for the outline, and setRadius stores the new value and then
 * invalidates the outline.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view clipped to a rounded rectangle of [setRadius] pixels (square until set).
 */
open class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var radius = 0f

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this, the outline would shape only shadows, and the drawn image would not be
        // clipped.
        clipToOutline = true
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidateOutline()
    }
}
