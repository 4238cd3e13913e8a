package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.ContentLoadingProgressBar

/**
 * The app's loading spinner: a [ContentLoadingProgressBar], shown and hidden with show() and hide().
 */
open class GalroTroContentLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContentLoadingProgressBar(context, attrs)
