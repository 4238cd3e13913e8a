package com.galrotro.java.util

/**
 * Builds a map keyed by strings, one put a key; a later put under the same key replaces the
 * earlier value. build() hands out a new map each time.
 */
class StringMapBuilder private constructor() {

    private val map = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): StringMapBuilder {
        map[key] = value
        return this
    }

    /**
     * A copy, so later puts do not change maps already built. Insertion order is kept.
     */
    fun build(): MutableMap<String, Any?> = LinkedHashMap(map)

    companion object {
        @JvmStatic
        fun create(): StringMapBuilder = StringMapBuilder()
    }
}
