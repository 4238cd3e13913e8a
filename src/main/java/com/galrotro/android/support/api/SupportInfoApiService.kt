/*
 * Describes the Retrofit HTTP endpoint that returns support information for a given source.
 */
package com.galrotro.android.support.api

import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SupportInfoApiService {
    @GET("support")
    fun supportInfo(@Query("source") source: SupportSource): Single<SupportInfoResponse>
}
