/*
 * Callable turning a stored dimension resource id into a pixel size.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

internal class DimenResExtractor(private val res: Int) : (Context) -> Int {
    override fun invoke(context: Context): Int = context.resources.getDimensionPixelSize(res)
}
