package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * The rounded image view whose corner radius [com.galrotro.android.ui.animation.transitions.RoundedCornerChange] animates.
 */
class RoundedForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedCornerImageView(context, attrs, defStyleAttr)
