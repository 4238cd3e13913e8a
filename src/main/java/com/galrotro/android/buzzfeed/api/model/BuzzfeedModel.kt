package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalController
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * One node of a tree of models: inputs, state and responses at this level, with nested models of
 * the same type under inners.
 */
internal data class BuzzfeedModel<Response : BuzzfeedResponse, Input : Any, State : Any>(
    val input: Input,
    val state: State,
    /**
     * keep a reference to the [Response] objects fetched
     */
    val topLevelResponses: List<Response>,
    /**
     * The [BuzzfeedInternalController] that handle progressing the [Response]->[State]
     */
    val topLevelController: BuzzfeedInternalController<Response, Input, State>,
    val inners: List<BuzzfeedModel<Response, Input, State>>,
)
