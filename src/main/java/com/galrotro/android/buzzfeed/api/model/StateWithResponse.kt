/*
 * Pairs one response with a state value in a data holder.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

@PublishedApi
internal data class StateWithResponse<Response : BuzzfeedResponse, State : Any>(
    val state: State,
    val response: Response,
)
