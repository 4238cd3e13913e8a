package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resolves the color resource [res] against the given context.
 */
private class ColorResDelegateLambda(private val res: Int) : (Context) -> Int {
    /**
     * Resolves against the passed context's theme, so the same lambda can give different colors
     * per context.
     */
    override fun invoke(it: Context) = ContextCompat.getColor(it, res)
}

class ColorResDelegate(contextProvider: () -> Context, res: Int) :
    PropertyDelegate<Int>(contextProvider, ColorResDelegateLambda(res))
