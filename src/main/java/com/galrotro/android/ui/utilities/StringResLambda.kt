/*
 * Turns a string resource id into a function that resolves it per Context.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

internal class StringResLambda(private val res: Int) : (Context) -> String {
    override fun invoke(it: Context): String {
        return it.getString(res)
    }
}
