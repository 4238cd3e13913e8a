/*
 * Internal contract that adds an id, the raw model stream and a destroy hook to the pagination
 * operations.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

internal interface BuzzfeedInternalController<Response : BuzzfeedResponse, Input : Any, State : Any> : BuzzfeedPaginatedController<Input> {
    val id: String

    val model: Observable<BuzzfeedModel<Response, Input, State>>

    fun destroy()
}
