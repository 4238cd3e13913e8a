/*
 * Pairs a one-time request with a unique name and an ExistingWorkPolicy, both passed to
 * beginUniqueWork on enqueue.
 */
package com.galrotro.android.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

data class UniqueOneTime(
  override val uniqueName: String,
  val policy: ExistingWorkPolicy,
  override val request: OneTimeWorkRequest
) : GalroTroWorkRequest(),
    GalroTroUniqueWorkRequest
