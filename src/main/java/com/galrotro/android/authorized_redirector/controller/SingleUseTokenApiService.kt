package com.galrotro.android.authorized_redirector.controller

import com.galrotro.api.model.response.SingleUseTokenResponse
import io.reactivex.Single
import retrofit2.http.POST

/**
 * Asks the API, as the signed-in user, for a token that signs them in once on the web.
 */
interface SingleUseTokenApiService {
    /**
     * Relative path; the base URL comes from the Retrofit instance that creates this service.
     */
    @POST("oauth/single_use_token")
    fun singleUseToken(): Single<SingleUseTokenResponse>
}
