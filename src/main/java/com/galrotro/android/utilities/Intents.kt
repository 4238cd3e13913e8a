@file:JvmName("Intents")

package com.galrotro.android.utilities

import android.content.Intent
import android.os.Parcelable

import java.util.ArrayList

/**
 * Requires that the Intent has a String extra associated w/ the given key
 * @param name the key to get the extra value for
 * @return the given String extra value
 */
fun Intent.requireStringExtra(name: String): String {
    // Throws IllegalArgumentException with the key in its message when the extra is absent or
    // null.
    return requireNotNull(getStringExtra(name)) {
        "Intent extra '$name' must not be null"
    }
}

/**
 * Requires that the Intent has a Parcelable extra associated w/ the given key
 * @param name the key to get the extra value for
 * @return the given Parcelable extra value
 */
fun <T : Parcelable> Intent.requireParcelableExtra(name: String): T {
    // The cast to T is unchecked, so a stored Parcelable of another type fails only where the
    // result is used.
    @Suppress("UNCHECKED_CAST")
    return requireNotNull(getParcelableExtra<T>(name)) {
        "Intent extra '$name' must not be null"
    }
}

/**
 * Requires that the Intent has a Parcelable array extra associated w/ the given key
 * @param name the key to get the extra value for
 * @return the given Parcelable extra value
 */
fun <T : Parcelable> Intent.requireParcelableArrayListExtra(name: String): ArrayList<T> {
    // A missing list throws, but an empty list is returned as is.
    return requireNotNull<ArrayList<T>>(getParcelableArrayListExtra<T>(name)) {
        "Intent extra '$name' must not be null"
    }
}
