package com.galrotro.android.buzzfeed.model

/**
 * Wraps the underlying buzzfeed response
 */
abstract class BuzzfeedResponse {
    /**
     * Root list whose content is walked to build models.
     */
    abstract val data: BuzzfeedContentList<*, *>
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
