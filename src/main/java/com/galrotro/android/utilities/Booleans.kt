package com.galrotro.android.utilities

/**
 * This is a workaround for nullable booleans that avoids the [NotNullAssertion]
 * This is a safe pattern in Kotlin, as `false == null` is `false` !
 */
val Boolean?.isTrue: Boolean
    get() = this == true

/**
 * Maps true to 1 and false to 0.
 */
fun Boolean.toBit(): Int = if (this) 1 else 0
