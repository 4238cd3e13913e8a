/*
 * Turns a stored payment method into a single-use payment method by checking that the user is
 * authorized and a session is active, then fetching a nonce for the card's token in that session's
 * domain. `Impl` first combines the access token and the current session status into one `Session`
 * (or an error). It passes that session's `domainSlug` to `NonceRepository`, then builds the
 * result from the nonce and the card fields. Each error on the way is raised as a
 * `TokenExchangeError`.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.Either
import com.galrotro.android.contract.AuthController
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.venue.commerce.domain.behavior.TokenExchangingController.TokenExchangeError.CommunicationError
import com.galrotro.venue.commerce.domain.behavior.TokenExchangingController.TokenExchangeError.IncompletePaymentMethod
import com.galrotro.venue.commerce.domain.behavior.TokenExchangingController.TokenExchangeError.MissingSession
import com.galrotro.venue.commerce.domain.behavior.TokenExchangingController.TokenExchangeError.MissingUserAuthorization
import com.galrotro.venue.commerce.domain.boundary.NonceRepository
import com.galrotro.venue.commerce.domain.boundary.SessionRepository
import com.galrotro.venue.commerce.domain.data.Session
import com.galrotro.venue.commerce.domain.data.SingleUsePaymentMethod
import io.reactivex.Single
import javax.inject.Inject

interface TokenExchangingController {
    /**
     * Exchanges the payment method's token for a nonce within the current
     * session and wraps it as a single-use payment method. Any failure is
     * reported as a [TokenExchangeError.CommunicationError].
     */
    fun exchangeForPartnerPaymentMethod(paymentMethod: PaymentMethod): Single<SingleUsePaymentMethod>

    /**
     * These errors extend `RuntimeException` so they can be thrown inside the Rx lambdas below,
     * where a throw becomes the stream's error signal.
     */
    sealed class TokenExchangeError : RuntimeException() {
        object MissingUserAuthorization : TokenExchangeError()
        object MissingSession : TokenExchangeError()
        data class CommunicationError(val backingThrowable: Throwable) : TokenExchangeError()
        data class IncompletePaymentMethod(override val message: String?) : TokenExchangeError()
    }

    class Impl @Inject constructor(
        private val nonceRepository: NonceRepository,
        private val sessionRepository: SessionRepository,
        private val authController: AuthController,
    ) : TokenExchangingController {

        /**
         * Runs the steps in order: authorization and session, then nonce lookup, then mapping. A
         * failure at any step skips the remaining steps and reaches the final error handler.
         */
        override fun exchangeForPartnerPaymentMethod(paymentMethod: PaymentMethod): Single<SingleUsePaymentMethod> {
            return ensureAuthorizationAndFindCurrentSession()
                .flatMap { session ->
                    nonceRepository.findByToken(
                        token = ProtectedString(paymentMethod.token ?: throw MissingUserAuthorization),
                        domainSlug = session.domainSlug
                    )
                }
                .map {
                    // The holder name is first and last name joined by one space, so "Ana" and
                    // "Ruiz" give "Ana Ruiz". Any missing field throws `IncompletePaymentMethod`,
                    // which fails the `Single` instead of producing a partial result.
                    SingleUsePaymentMethod(
                        nonce = it,
                        cardHolderName = (paymentMethod.firstName
                            ?: throw IncompletePaymentMethod("PaymentMethod firstName required")) +
                                ' ' +
                            (paymentMethod.lastName
                                ?: throw IncompletePaymentMethod("PaymentMethod lastName required")),
                        lastFour = paymentMethod.lastFourDigits
                            ?: throw IncompletePaymentMethod("PaymentMethod lastFourDigits required"),
                        type = paymentMethod.cardType
                            ?: throw IncompletePaymentMethod("PaymentMethod cardType required")
                    )
                }.onErrorResumeNext {
                    // The original error, such as `MissingSession` or `IncompletePaymentMethod`,
                    // is kept only as `backingThrowable`. A caller must unwrap it to tell the
                    // cases apart.
                    Single.error(CommunicationError(it))
                }
        }

        /**
         * `zip` waits for both sources. Only the first session status is used, and if that stream
         * completes without emitting, `NoSession` is used instead of failing.
         */
        private fun ensureAuthorizationAndFindCurrentSession(): Single<Session> =
            Single.zip<Either<Throwable, AccessToken>, SessionRepository.CurrentSessionStatus, Session>(
                authController.accessToken()
                    .map { it.toEither { MissingUserAuthorization } },
                sessionRepository.currentSessionStatus()
                    .take(1L)
                    .single(SessionRepository.CurrentSessionStatus.NoSession),
                { potentialAccessToken, sessionStatus ->
                    if (potentialAccessToken is Either.Left) {
                        // Authorization is checked before the session, so when both are missing
                        // the error is `MissingUserAuthorization`.
                        throw MissingUserAuthorization
                    }

                    // Because this `when` is used as the return value, it must cover every
                    // `CurrentSessionStatus`, so adding a new status will require a branch here.
                    when (sessionStatus) {
                        SessionRepository.CurrentSessionStatus.NoSession -> {
                            throw MissingSession
                        }
                        is SessionRepository.CurrentSessionStatus.Success -> {
                            sessionStatus.session
                        }
                    }
                }
            )
    }
}
