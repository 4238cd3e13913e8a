/*
 * Callable resolving a stored string resource id against a given context.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

internal class StringResExtractor(private val res: Int) : (Context) -> String {
    override fun invoke(context: Context): String {
        return context.getString(res)
    }
}
