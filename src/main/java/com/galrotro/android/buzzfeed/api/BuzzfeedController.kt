/*
 * Public controller contract: an output stream, plus reload and clear with or without a new input,
 * layered on the list-id pagination operations.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

interface BuzzfeedController<Response : BuzzfeedResponse, Input : Any, State : Any> : BuzzfeedPaginatedController<Input> {
    val output: Observable<BuzzfeedOutput<Response, Input, State>>

    fun reload()

    fun reload(input: Input)

    fun clear()

    fun clear(input: Input)
}
