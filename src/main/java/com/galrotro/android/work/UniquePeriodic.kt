/*
 * Pairs a periodic WorkManager request with a unique name and the policy used when that name
 * already exists.
 */
package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

data class UniquePeriodic(
    override val uniqueName: String,
    val policy: ExistingPeriodicWorkPolicy,
    override val request: PeriodicWorkRequest,
) : GalroTroWorkRequest(null), GalroTroUniqueWorkRequest
