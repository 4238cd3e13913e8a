package com.galrotro.android.work

import androidx.work.WorkRequest

/**
 * A request enqueued under a unique name, so it can also be cancelled by that name.
 */
interface GalroTroUniqueWorkRequest {
  /**
   * The same name must be used both to enqueue and to cancel.
   */
  val uniqueName: String
  val request: WorkRequest
}
