package com.galrotro.venue.commerce.domain.boundary

import io.reactivex.Completable

/**
 * Interface for scheduling work responsible for fetching menu buttons
 */
interface MenuButtonFetchingWorkScheduler {
    /**
     * Schedule work using the implementing type's strategy.
     */
    fun scheduleMenuButtonFetchingWork(): Completable

    /**
     * Cancel the work if it is currently running using the implementing types strategy.
     */
    fun cancelMenuButtonFetchingWork(): Completable
}
