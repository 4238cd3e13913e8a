package com.galrotro.venue.commerce.domain.boundary

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.venue.commerce.domain.data.SingleUsePaymentMethod
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Functions accessing a [SingleUsePaymentMethod]
 *
 * Backing this data is a [BehaviorRelay]
 */
interface SingleUsePaymentMethodRepository {

    /**
     * Status updates for [SingleUsePaymentMethodStatus] mutations and changes
     */
    fun getSingleUsePaymentMethodStatusUpdates(): Observable<SingleUsePaymentMethodStatus>

    /**
     * Mutate the [SingleUsePaymentMethod] the system has access to
     */
    fun publishStatusUpdate(newStatus: SingleUsePaymentMethodStatus)

    /**
     * Wrapper for possible data states
     */
    sealed class SingleUsePaymentMethodStatus {
        /**
         * Initial condition, no selection made
         */
        object NoSelection : SingleUsePaymentMethodStatus()

        /**
         * When the system knows of a [SingleUsePaymentMethod]
         *
         * @property singleUsePaymentMethod the selected payment method
         */
        data class SuccessfulSelection(val singleUsePaymentMethod: SingleUsePaymentMethod) : SingleUsePaymentMethodStatus()

        /**
         * There was an error selecting a [SingleUsePaymentMethod]
         *
         * @property reason explaining why the selection attempt failed
         */
        data class FailedSelection(val reason: SelectionFailureReason) : SingleUsePaymentMethodStatus()
    }

    /**
     * Cases for expected and unexpected failures
     */
    sealed class SelectionFailureReason : RuntimeException() {
        /**
         * When the system believes no Authorization exists
         */
        object MissingAuthorization : SelectionFailureReason()

        /**
         * When the selected [SingleUsePaymentMethod] is incomplete
         */
        object IncompletePaymentMethod : SelectionFailureReason()

        /**
         * An unknown failure
         *
         * @property reason original throwable
         */
        data class UnknownFailure(val reason: Throwable) : SelectionFailureReason()
    }

    /**
     * Default wrapper
     */
    class Impl @Inject constructor() : SingleUsePaymentMethodRepository {
        /**
         * Starting at NoSelection means a subscriber always sees a status at once, even before any
         * payment method has been chosen.
         */
        private val backingBehaviorRelay = BehaviorRelay.createDefault<SingleUsePaymentMethodStatus>(
            SingleUsePaymentMethodStatus.NoSelection
        )
        /**
         * The relay is stored once under its Observable type so the getter hands out the same
         * read-only view on every call. Subscribers cannot emit through it, and because a relay
         * never errors, a FailedSelection arrives as an ordinary value instead of terminating the
         * stream.
         */
        private val singleUsePaymentMethodStatusUpdates: Observable<SingleUsePaymentMethodStatus> = backingBehaviorRelay

        /**
         * Status updates for [SingleUsePaymentMethodStatus] mutations and changes
         */
        override fun getSingleUsePaymentMethodStatusUpdates() = singleUsePaymentMethodStatusUpdates

        /**
         * Mutate the [SingleUsePaymentMethod] the system has access to
         */
        override fun publishStatusUpdate(newStatus: SingleUsePaymentMethodStatus) {
            // A failure is published by wrapping a SelectionFailureReason in FailedSelection, not
            // by throwing it, so subscribers keep receiving later selections. Each accepted status
            // replaces the one replayed to new subscribers.
            backingBehaviorRelay.accept(newStatus)
        }
    }
}
