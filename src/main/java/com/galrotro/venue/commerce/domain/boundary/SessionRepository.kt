package com.galrotro.venue.commerce.domain.boundary

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.venue.commerce.domain.data.Session
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Functions associated with session persistence and access
 *
 * Backing this data is a [BehaviorRelay]
 */
interface SessionRepository {

    /**
     * Session operations observable for [CurrentSessionStatus] mutations and changes.
     */
    fun currentSessionStatus(): Observable<CurrentSessionStatus>

    /**
     * @return the latest [CurrentSessionStatus]
     */
    fun getCurrentSessionStatus(): CurrentSessionStatus

    /**
     * Mutate the [Session] the system has access to.
     *
     * @param newStatus to replace the previous [CurrentSessionStatus]
     */
    fun updateSessionStatus(newStatus: CurrentSessionStatus)

    /**
     * Wrapper for possible data states
     */
    sealed class CurrentSessionStatus {
        /**
         * When the system knows of no current [Session] associated
         */
        object NoSession : CurrentSessionStatus()

        /**
         * When the system knows of a [Session] associated
         *
         * @property session
         */
        data class Success(val session: Session) : CurrentSessionStatus()
    }

    /**
     * Default wrapper
     */
    class Impl @Inject constructor() : SessionRepository {
        /**
         * The NoSession default gives both the synchronous getter and new subscribers a value
         * before any session is published.
         */
        private val backingBehaviorRelay = BehaviorRelay.createDefault<CurrentSessionStatus>(
            CurrentSessionStatus.NoSession
        )

        /**
         * @return the latest [CurrentSessionStatus], or [CurrentSessionStatus.NoSession] when none is held
         */
        override fun getCurrentSessionStatus(): CurrentSessionStatus {
            // The relay is seeded and accept rejects null, so the fallback only guards against the
            // nullable return type of value; callers never receive null.
            return backingBehaviorRelay.value ?: CurrentSessionStatus.NoSession
        }

        /**
         * Session operations observable for [CurrentSessionStatus] mutations and changes.
         */
        override fun currentSessionStatus(): Observable<CurrentSessionStatus> {
            // Returning the relay typed as Observable keeps callers from pushing values; only
            // updateSessionStatus writes. New subscribers first receive the latest status, then
            // every later one.
            return backingBehaviorRelay
        }

        /**
         * Mutate the [Session] the system has access to.
         *
         * @param newStatus to replace the previous [CurrentSessionStatus]
         */
        override fun updateSessionStatus(newStatus: CurrentSessionStatus) {
            // Publishing is synchronous: subscribers run on the calling thread before this
            // returns, and getCurrentSessionStatus sees the new value right after.
            backingBehaviorRelay.accept(newStatus)
        }
    }
}
