/*
 * Implements the support-information abstraction by delegating directly to the Retrofit service,
 * which is supplied through constructor injection.
 */
package com.galrotro.android.support.api

import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import io.reactivex.Single
import javax.inject.Inject

class SupportInfoRetrofitRepository @Inject constructor(
    private val supportInfoApiService: SupportInfoApiService
) : SupportInfoApi {
    override fun supportInfo(source: SupportSource): Single<SupportInfoResponse> {
        // Returns the service's Single unchanged, so no request runs until something subscribes.
        return supportInfoApiService.supportInfo(source)
    }
}
