package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

data class BuzzfeedOutput<Response : BuzzfeedResponse, Input : Any, State : Any>(
    val input: Input?,
    val state: State?,

    /**
     * keep a reference to the [Response] objects fetched.
     */
    val topLevelResponses: List<Response>,

    /**
     * Internal tree representing the collection of inputs and states
     */
    val innersResponses: List<BuzzfeedOutput<Response, Input, State>>,
) {
    /**
     * Every instance, including each nested one in innersResponses, runs assignTypesAndRank at
     * construction, so copies made with copy() run it again.
     */
    init {
        assignTypesAndRank()
    }
}
