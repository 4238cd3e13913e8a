package com.galrotro.android.auth

import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.api.model.Headers
import com.galrotro.api.model.auth.AccessToken

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the signed-in user's token on each call as the Authorization header ("token <value>", see
 * [Headers]); calls that already carry that header, and calls made while signed out, go out
 * unchanged.
 */
class AccessTokenInterceptor(
    private val accessTokenProvider: AccessTokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The provider's Java implementation hands back null while no user is signed in.
        val token: AccessToken? = accessTokenProvider.accessToken
        // An Authorization header the caller already set wins over the stored token, and a call
        // made while signed out goes out exactly as built.
        if (token == null || request.header(Headers.AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        // header() would replace an existing value, but none exists here because the check above
        // returned early.
        return chain.proceed(
            request.newBuilder()
                .header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token))
                .build()
        )
    }
}
