package com.galrotro.venue.commerce.domain.boundary

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.venue.commerce.domain.data.RemoteControlledMenuButton
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Data structure holding onto [MenuButtonStatus]
 */
interface MenuButtonRepository {
    /**
     * @return an observable preserving [MenuButtonStatus.NoValue] indefinitely until [updateStatus]
     * is called.
     */
    fun currentMenuButtons(): Observable<MenuButtonStatus>

    /**
     * Accept [newStatus] as the repository's internal updated state.
     */
    fun updateStatus(newStatus: MenuButtonStatus)

    /**
     * Data structure describing current availability of [RemoteControlledMenuButton]'s
     */
    sealed class MenuButtonStatus {
        /**
         * No value supplied
         */
        object NoValue : MenuButtonStatus()

        /**
         * Success with model data
         *
         * @property buttons
         */
        data class Success(val buttons: List<RemoteControlledMenuButton>) : MenuButtonStatus()
    }

    /**
     * Default wrapper implementation class
     */
    class Impl @Inject constructor() : MenuButtonRepository {
        /**
         * Seeding the relay with NoValue means every subscriber gets a value at once, so a
         * subscriber never waits for a first update. Late subscribers receive only the most recent
         * status, not the history.
         */
        private val backingBehaviorRelay = BehaviorRelay.createDefault<MenuButtonStatus>(MenuButtonStatus.NoValue)

        /**
         * @return an observable preserving [MenuButtonStatus.NoValue] indefinitely until [updateStatus]
         * is called.
         */
        override fun currentMenuButtons(): Observable<MenuButtonStatus> = backingBehaviorRelay

        /**
         * Accept [newStatus] as the repository's internal updated state.
         */
        override fun updateStatus(newStatus: MenuButtonStatus) {
            // A relay never terminates, so accepting a value cannot end the stream for existing
            // subscribers. Each call replaces the replayed value, even when it equals the previous
            // one.
            backingBehaviorRelay.accept(newStatus)
        }
    }
}
