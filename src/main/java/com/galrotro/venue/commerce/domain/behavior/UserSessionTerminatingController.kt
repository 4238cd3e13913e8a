/*
 * Ends a user session by resetting the session, the selected single-use payment method and the
 * menu button to their empty states, and then handing back the partner logout as a `Completable`.
 */
package com.galrotro.venue.commerce.domain.behavior

import com.galrotro.venue.commerce.domain.boundary.MenuButtonRepository
import com.galrotro.venue.commerce.domain.boundary.SessionRepository
import com.galrotro.venue.commerce.domain.boundary.SingleUsePaymentMethodRepository
import io.reactivex.Completable
import javax.inject.Inject

interface UserSessionTerminatingController {
    fun clear(): Completable
    class Impl @Inject constructor(
        private val partnerAuthLogoutIfNecessaryController: PartnerAuthLogoutIfNecessaryController,
        private val menuButtonRepository: MenuButtonRepository,
        private val sessionRepository: SessionRepository,
        private val singleUsePaymentMethodRepository: SingleUsePaymentMethodRepository,
    ) : UserSessionTerminatingController {
        /**
         * The three resets run immediately when `clear()` is called, even if the returned
         * `Completable` is never subscribed to. The logout itself runs only on subscription, and a
         * logout error does not undo the resets.
         */
        override fun clear(): Completable {
            // Once this runs, `TokenExchangingController`'s session lookup receives `NoSession`
            // and fails with `MissingSession`.
            sessionRepository.updateSessionStatus(SessionRepository.CurrentSessionStatus.NoSession)
            singleUsePaymentMethodRepository.publishStatusUpdate(
                newStatus = SingleUsePaymentMethodRepository.SingleUsePaymentMethodStatus.NoSelection
            )
            menuButtonRepository.updateStatus(newStatus = MenuButtonRepository.MenuButtonStatus.NoValue)
            return partnerAuthLogoutIfNecessaryController.logoutIfNecessary()
        }
    }
}
