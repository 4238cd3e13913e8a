package com.galrotro.android.work

import androidx.work.WorkInfo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

/**
 * Rx front of WorkManager; each Completable completes once WorkManager has accepted the operation.
 */
interface GalroTroWorkManager {

  /**
   * Only the forms of the sealed GalroTroWorkRequest can be passed here.
   */
  fun enqueue(request: GalroTroWorkRequest): Completable

  fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>>

  fun cancel(request: GalroTroUniqueWorkRequest): Completable

  /**
   * Must match the name the work was enqueued under.
   */
  fun cancelWorkByUniqueName(name: String): Completable

  fun cancelWorkById(id: UUID): Completable
}
