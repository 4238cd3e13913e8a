package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

interface BuzzfeedInternalController<Response : BuzzfeedResponse, Input, State> : BuzzfeedPaginatedController<Input> {
    val id: String

    /**
     * Unlike the public output, this exposes the raw model with its inner models.
     */
    val model: Observable<BuzzfeedModel<Response, Input, State>>

    fun destroy()
}
