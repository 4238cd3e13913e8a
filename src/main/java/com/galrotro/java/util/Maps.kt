/*
 * Returns a key's value, first storing the given default when the key is absent.
 */
@file:JvmName("Maps")

package com.galrotro.java.util

fun <K, V> MutableMap<K, V>.getWithDefault(key: K, valueDefault: V): V {
    if (!containsKey(key)) {
        put(key, valueDefault)
    }
    return get(key)!!
}
