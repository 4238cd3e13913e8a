/*
 * Delegate that reads a dimension resource through the provided context as a whole pixel size.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

private class DimenResDelegateLambda(private val res: Int) : (Context) -> Int {
    override fun invoke(it: Context) = it.resources.getDimensionPixelSize(res)
}

class DimenResDelegate(contextProvider: () -> Context, res: Int) :
    PropertyDelegate<Int>(contextProvider, DimenResDelegateLambda(res))
