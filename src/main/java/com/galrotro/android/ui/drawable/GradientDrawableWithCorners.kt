package com.galrotro.android.ui.drawable

import android.graphics.drawable.GradientDrawable

/**
 * A [GradientDrawable] whose corner radius is set and read back as [cornerRadius].
 */
open class GradientDrawableWithCorners : GradientDrawable()
