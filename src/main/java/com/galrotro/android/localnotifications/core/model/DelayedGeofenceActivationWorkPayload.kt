/*
 * Bundles a LocalNotification with the naming and scheduling fields that UniqueWork requires.
 */
package com.galrotro.android.localnotifications.core.model

import java.util.Date

/**
 * groupName is the only field UniqueWork doesn't require, yet data-class equality still compares
 * it.
 */
data class DelayedGeofenceActivationWorkPayload(
    val groupName: String,
    override val uniqueName: String,
    override val sourceIdentifier: String,
    override val scheduledAt: Date,
    override val payload: LocalNotification
) : UniqueWork<LocalNotification>
