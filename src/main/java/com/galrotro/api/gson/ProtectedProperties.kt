/*
 * Emptiness checks on ProtectedString that look at the wrapped text, with null counted as empty.
 */
package com.galrotro.api.gson

fun ProtectedString.isEmpty(): Boolean {
    return value.isEmpty()
}

fun ProtectedString?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun ProtectedString?.isNotNullOrEmpty(): Boolean {
    return this != null && !this.isEmpty()
}
