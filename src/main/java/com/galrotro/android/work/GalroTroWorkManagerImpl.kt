/*
 * Adapts the androidx WorkManager to RxJava. Enqueue and the three cancel methods each start a
 * WorkManager operation inside Completable.create and pass the emitter to observeTerminalStates,
 * which completes on SUCCESS and errors on FAILURE. Unique requests log their name and input data
 * first. Tag lookups return a Single built from the returned list future.
 */
package com.galrotro.android.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.createSingleFromListFuture
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

internal class GalroTroWorkManagerImpl @Inject constructor(
  private val workManager: WorkManager,
  private val logger: Logger
) : GalroTroWorkManager {
  companion object {
    private val TAG = GalroTroWorkManager::class.java.simpleName
  }

  override fun enqueue(request: GalroTroWorkRequest): Completable {
    // Completable.create defers the call, so nothing is enqueued until subscription, and every new
    // subscription enqueues again.
    return Completable.create { emitter ->
      if (request is GalroTroUniqueWorkRequest) {
        val uniqueName = request.uniqueName
        val input = request.request.workSpec.input
        logger.d(TAG, "Enqueueing $uniqueName with input: ${input.keyValueMap}")
      }

      // UniqueOneTime goes through beginUniqueWork(...).enqueue(), while UniquePeriodic uses
      // enqueueUniquePeriodicWork. Both pass the request's policy, which decides what happens when
      // work with that name already exists.
      val operation = when (request) {
        is OneTime -> workManager.enqueue(request.request)
        is UniqueOneTime -> workManager
          .beginUniqueWork(request.uniqueName, request.policy, request.request)
          .enqueue()
        is UniquePeriodic -> workManager
          .enqueueUniquePeriodicWork(request.uniqueName, request.policy, request.request)
      }
      operation.observeTerminalStates(emitter)
    }
  }

  override fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>> {
    // Unlike the Completable methods, this query starts as soon as the method is called, not on
    // subscription.
    val futureData = workManager.getWorkInfosByTag(tag)
    return createSingleFromListFuture(futureData)
  }

  override fun cancel(request: GalroTroUniqueWorkRequest): Completable {
    return Completable.create { emitter ->
      val uniqueName = request.uniqueName
      val input = request.request.workSpec.input
      logger.d(TAG, "Cancelling work $uniqueName with input ${input.keyValueMap}")

      // Only the unique name is used to cancel; the input is only logged.
      val operation = workManager.cancelUniqueWork(request.uniqueName)
      operation.observeTerminalStates(emitter)
    }
  }

  override fun cancelWorkByUniqueName(name: String): Completable =
    Completable.create { emitter ->
      logger.d(TAG, "Cancelling unique work by name: $name")
      val operation = workManager.cancelUniqueWork(name)
      operation.observeTerminalStates(emitter)
    }

  override fun cancelWorkById(id: UUID): Completable {
    return Completable.create { emitter ->
      logger.d(TAG, "Cancelling work with id: $id")
      val operation = workManager.cancelWorkById(id)
      operation.observeTerminalStates(emitter)
    }
  }
}
