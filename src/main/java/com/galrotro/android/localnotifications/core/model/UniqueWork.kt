package com.galrotro.android.localnotifications.core.model

import java.util.Date

/**
 * One-time work that runs at [scheduledAt], unique by [uniqueName] and tagged with the source it
 * came from.
 */
interface UniqueWork<T> {
    val uniqueName: String
    val sourceIdentifier: String
    /**
     * An absolute time, not a delay from now.
     */
    val scheduledAt: Date
    val payload: T
}
