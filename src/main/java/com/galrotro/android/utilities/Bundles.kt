/*
 * Typed Bundle reads for required arguments: the string, Parcelable and Parcelable-list lookups
 * throw IllegalArgumentException naming the key when the value is absent or null.
 */
@file:JvmName("Bundles")

package com.galrotro.android.utilities

import android.os.Bundle
import android.os.Parcelable

fun Bundle.requireString(name: String): String {
    return requireNotNull(getString(name)) {
        "Bundle argument '$name' must not be null"
    }
}

/**
 * Ints and booleans are not null-checked here; a missing key yields 0 or false instead of an
 * error.
 */
fun Bundle.requireInt(name: String): Int {
    return getInt(name)
}

fun Bundle.requireBoolean(name: String): Boolean {
    return getBoolean(name)
}

fun <T : Parcelable?> Bundle.requireParcelable(name: String): T {
    return requireNotNull(getParcelable(name)) {
        "Bundle argument '$name' must not be null"
    }
}

fun <T : Parcelable?> Bundle.requireParcelableArrayList(name: String): ArrayList<T> {
    return requireNotNull(getParcelableArrayList(name)) {
        "Bundle argument '$name' must not be null"
    }
}
