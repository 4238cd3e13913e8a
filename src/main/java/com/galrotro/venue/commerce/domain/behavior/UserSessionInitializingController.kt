/*
 * Starts a user session by first authorizing with the partner using the session's configuration,
 * the user token and the client credentials. Only after that succeeds does it record the session
 * as current in `SessionRepository`, which is where the session lookup in
 * `TokenExchangingController` reads it.
 */
package com.galrotro.venue.commerce.domain.behavior

import com.galrotro.api.gson.ProtectedString
import com.galrotro.venue.commerce.domain.boundary.SessionRepository
import com.galrotro.venue.commerce.domain.data.ClientAuthorization
import com.galrotro.venue.commerce.domain.data.Session
import io.reactivex.Completable
import javax.inject.Inject

interface UserSessionInitializingController {
    fun authorizeAndBeginSession(
        session: Session,
        userToken: ProtectedString,
        clientAuthorization: ClientAuthorization
    ): Completable

    class Impl @Inject constructor(
        private val sessionRepository: SessionRepository,
        private val partnerAuthSwitchingController: PartnerAuthSwitchingController,
    ) : UserSessionInitializingController {

        override fun authorizeAndBeginSession(
            session: Session,
            userToken: ProtectedString,
            clientAuthorization: ClientAuthorization
        ): Completable {
            // The authorization result value is discarded; only whether it completes or fails
            // matters.
            return partnerAuthSwitchingController.authorize(
                userToken = userToken,
                partnerConfiguration = session.configuration,
                clientAuthorization = clientAuthorization
            )
                .ignoreElement()
                .doOnComplete {
                    // This runs only on success. If authorization fails, the stored session status
                    // is left as it was, and the error reaches the subscriber.
                    sessionRepository.updateSessionStatus(
                        SessionRepository.CurrentSessionStatus.Success(session)
                    )
                }
        }
    }
}
