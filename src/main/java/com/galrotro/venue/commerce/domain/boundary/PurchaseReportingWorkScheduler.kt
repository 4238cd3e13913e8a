package com.galrotro.venue.commerce.domain.boundary

import io.reactivex.Completable

/**
 * Schedules the work of reporting a purchase for a session, with the constraints specified
 * by the type conforming to this domain object.
 */
interface PurchaseReportingWorkScheduler {
    /**
     * Schedule purchase reporting work for [sessionId] according to the system's requirements
     */
    fun schedulePurchaseReportWork(sessionId: String): Completable
}
