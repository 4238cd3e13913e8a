/*
 * Text view whose text colour alpha can be set from the sgTextAlpha XML attribute or from code.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import com.galrotro.android.ui.R

/**
 * GalroTro styled [AppCompatTextView], with added support for a configuration via [R.styleable.GalroTroTextView_sgTextAlpha]
 */
open class GalroTroTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.sgTextViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.GalroTroTextView, defStyle, 0)
            // The attribute defaults to 1f, which gives alpha 255. When attrs is null, the colour
            // is left untouched.
            setTextAlpha(
                typedArray.getFloat(R.styleable.GalroTroTextView_sgTextAlpha, 1f)
            )
            typedArray.recycle()
        }
    }

    /**
     * This replaces the alpha of the current colour rather than scaling it. For example, 0.5f
     * gives (255 * 0.5).toInt() = 127. Values outside 0..1 make ColorUtils throw.
     */
    fun setTextAlpha(textAlpha: Float) {
        setTextColor(
            ColorUtils.setAlphaComponent(
                currentTextColor, (255 * textAlpha).toInt()
            )
        )
    }
}
