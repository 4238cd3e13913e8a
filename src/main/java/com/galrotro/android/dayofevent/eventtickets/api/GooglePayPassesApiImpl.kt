/*
 * Implements the passes call by delegating to the core API client and converting its result with
 * toV2 into the io.reactivex Single the interface returns.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2
import io.reactivex.Single

class GooglePayPassesApiImpl(val coreGalroTroApi: CoreGalroTroApi) : GooglePayPassesApi {
    override fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse> {
        return coreGalroTroApi.googlePayPasses(apiUrl).toV2()
    }
}
