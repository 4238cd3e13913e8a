package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * The brand text view used for the collapsing header's title and subtitle, whose text the header
 * lays out again (reflows) as it collapses.
 */
open class ReflowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GalroTroTextView(context, attrs)
