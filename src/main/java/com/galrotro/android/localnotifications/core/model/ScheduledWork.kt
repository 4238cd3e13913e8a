package com.galrotro.android.localnotifications.core.model

/**
 * A model class used to represent scheduled work associated with a tag.
 *
 * @property id the id of the worker
 * @property tags the set of tags associated with the worker
 */
data class ScheduledWork(
    val id: String,
    val tags: Set<String>
)
