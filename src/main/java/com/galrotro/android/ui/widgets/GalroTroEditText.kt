/*
 * Material text input field with a theme default style, which also stops the keyboard from
 * switching to full-screen mode.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.galrotro.android.ui.R

/**
 * GalroTro styled [TextInputEditText]
 */
open class GalroTroEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.sgEditTextStyle
) : TextInputEditText(context, attrs, defStyle) {

    init {
        // The bitwise OR keeps any IME options already set from XML and only adds this flag.
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }
}
