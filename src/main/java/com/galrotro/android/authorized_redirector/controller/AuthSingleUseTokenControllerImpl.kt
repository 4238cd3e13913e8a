package com.galrotro.android.authorized_redirector.controller

import io.reactivex.Single
import javax.inject.Inject

/**
 * Fetches a fresh token on every subscription; a response without one fails the Single.
 */
class AuthSingleUseTokenControllerImpl @Inject constructor(
    private val singleUseTokenApiService: SingleUseTokenApiService
) : AuthSingleUseTokenController {
    override fun singleUseToken(): Single<String> {
        return singleUseTokenApiService.singleUseToken()
            .map { response ->
                response.token ?: throw IllegalStateException(response.message ?: "No single use token in the response")
            }
    }
}
