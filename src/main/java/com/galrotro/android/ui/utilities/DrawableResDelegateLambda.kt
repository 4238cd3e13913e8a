/*
 * Delegate that loads a drawable resource through the provided context.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Loads the drawable resource [res] from the given context.
 */
private class DrawableResDelegateLambda(private val res: Int) : (Context) -> Drawable {
    /**
     * The non-null assertion throws when ContextCompat returns null for the resource, which keeps
     * the delegate typed as a non-null Drawable.
     */
    override fun invoke(it: Context) = ContextCompat.getDrawable(it, res)!!
}

class DrawableResDelegate(contextProvider: () -> Context, res: Int) :
    PropertyDelegate<Drawable>(contextProvider, DrawableResDelegateLambda(res))
