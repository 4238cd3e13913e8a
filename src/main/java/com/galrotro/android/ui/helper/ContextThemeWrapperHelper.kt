/*
 * Wraps a Context in an AppCompat ContextThemeWrapper using a theme resource id injected under a
 * named qualifier.
 */
package com.galrotro.android.ui.helper

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import javax.inject.Inject
import javax.inject.Named

interface ContextThemeWrapperHelper {
    fun wrap(context: Context): Context

    class Impl @Inject constructor(
        @Named("theme_qualifier_key") private val theme: Int
    ) : ContextThemeWrapperHelper {

        /**
         * Narrows the declared Context return type; each call builds a new wrapper.
         */
        override fun wrap(context: Context): ContextThemeWrapper {
            return ContextThemeWrapper(context, theme)
        }
    }
}
