package com.galrotro.android.localnotifications.core.model

/**
 * A wrapper type around a group of notifications so they can be treated as a single unit.
 */
data class NotificationGroup(
    val workGroupId: String,
    val notifications: List<LocalNotification>
)
