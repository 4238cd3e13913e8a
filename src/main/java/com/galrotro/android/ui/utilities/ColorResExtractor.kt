/*
 * Callable that turns a stored color resource id into a color int for any context.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.core.content.ContextCompat

internal class ColorResExtractor(private val res: Int) : (Context) -> Int {
    override fun invoke(context: Context): Int {
        return ContextCompat.getColor(context, res)
    }
}
