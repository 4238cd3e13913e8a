/*
 * Callable that reads a stored integer resource id from a context's resources.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

internal class IntegerResExtractor(private val res: Int) : (Context) -> Int {
    override fun invoke(context: Context): Int {
        return context.resources.getInteger(res)
    }
}
