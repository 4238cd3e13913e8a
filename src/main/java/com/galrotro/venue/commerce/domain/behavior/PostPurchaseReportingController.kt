/*
 * Schedules background purchase-report work for the current session, using only the first session
 * status emitted. A present session passes its id to the work scheduler, and any scheduler failure
 * is wrapped in PurchaseReportingSchedulerError. With no session, the Completable fails with
 * SessionNotAvailableError.
 */
package com.galrotro.venue.commerce.domain.behavior

import com.galrotro.venue.commerce.domain.boundary.PurchaseReportingWorkScheduler
import com.galrotro.venue.commerce.domain.boundary.SessionRepository
import io.reactivex.Completable
import javax.inject.Inject

public interface PostPurchaseReportingController {

  public fun reportPurchase(): Completable

  public sealed class PostPurchaseReportingError : RuntimeException() {
    /**
     * backing keeps the original scheduler failure so callers can inspect the underlying cause.
     */
    public data class PurchaseReportingSchedulerError(val backing: Throwable) : PostPurchaseReportingError()
    public object SessionNotAvailableError : PostPurchaseReportingError()
  }

  public class Impl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val purchaseReportingWorkScheduler: PurchaseReportingWorkScheduler
  ) : PostPurchaseReportingController {

    override fun reportPurchase(): Completable = sessionRepository
      .currentSessionStatus()
      .take(1)
      .flatMapCompletable { currentStatus ->
        when (currentStatus) {
          is SessionRepository.CurrentSessionStatus.Success -> {
            purchaseReportingWorkScheduler.schedulePurchaseReportWork(currentStatus.session.id)
              .onErrorResumeNext { Completable.error(PostPurchaseReportingError.PurchaseReportingSchedulerError(it)) }
          }
          SessionRepository.CurrentSessionStatus.NoSession -> Completable.error(PostPurchaseReportingError.SessionNotAvailableError)
        }
      }
  }
}
