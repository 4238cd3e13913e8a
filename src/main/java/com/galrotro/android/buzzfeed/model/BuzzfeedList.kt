/*
 * Holds a list's ordered children; assignContentTypes ranks each child by its index here.
 */
package com.galrotro.android.buzzfeed.model

abstract class BuzzfeedList {
    abstract val content: List<BuzzfeedContent<*, *>>
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
