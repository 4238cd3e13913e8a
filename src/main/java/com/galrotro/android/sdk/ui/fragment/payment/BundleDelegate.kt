/*
 * Read-only property delegates that pull a typed value out of a Fragment's arguments Bundle on
 * each read, falling back to a default given per delegate.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal sealed class BundleDelegate<T>(
    private val key: String,
    private val defaultValue: T,
    private val extract: Bundle.(key: String) -> T?
) : ReadOnlyProperty<Fragment, T> {
    class StringDelegate(key: String, defaultValue: String? = null) :
        BundleDelegate<String?>(key, defaultValue, { getString(it) })

    class ParcelableDelegate<T : Parcelable>(key: String, defaultValue: T? = null) :
        BundleDelegate<T?>(key, defaultValue, { getParcelable(it) })

    class BooleanDelegate(key: String, defaultValue: Boolean = false) :
        BundleDelegate<Boolean>(key, defaultValue, { getBoolean(it) })

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // The default applies when arguments are null or the extractor returns null; getBoolean
        // returns false for a missing key, so BooleanDelegate uses its default only when there are
        // no arguments.
        return thisRef.arguments?.let { bundle -> bundle.(extract)(key) } ?: defaultValue
    }
}
