package com.galrotro.android.work

import androidx.work.WorkRequest

/**
 * A WorkManager request in one of the forms [GalroTroWorkManager] knows how to enqueue: [OneTime],
 * [UniqueOneTime] or [UniquePeriodic].
 */
sealed class GalroTroWorkRequest(
  /**
   * Optional tag of the request; none by default.
   */
  val tag: String? = null
) {
  /**
   * Built by each subclass; the tag is held apart from it.
   */
  abstract val request: WorkRequest
}
