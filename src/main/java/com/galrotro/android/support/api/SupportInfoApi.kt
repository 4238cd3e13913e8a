/*
 * Declares how callers fetch support information for a source, delivered as a single Rx result.
 */
package com.galrotro.android.support.api

import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import io.reactivex.Single

interface SupportInfoApi {
    fun supportInfo(source: SupportSource): Single<SupportInfoResponse>
}
