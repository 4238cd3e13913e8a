/*
 * Pairs an input and a state with one or more responses and their controllers, and keeps the list
 * read-only through the two public constructors.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import java.util.Collections

/**
 * Keep track of a single or a list of [Response] and the available controllers
 */
@PublishedApi
internal data class ResponseHolder<Response : BuzzfeedResponse, Input : Any, State : Any> private constructor(
    val input: Input,
    val responses: List<ResponseWithControllers<Response, Input, State>>,
    val state: State,
) {
    /**
     * The list is wrapped as an unmodifiable view, so later changes the caller makes to its own
     * list still show through.
     */
    constructor(
        input: Input,
        state: State,
        responses: List<ResponseWithControllers<Response, Input, State>>,
    ) : this(
        input,
        Collections.unmodifiableList(responses),
        state,
    )

    constructor(
        input: Input,
        state: State,
        response: ResponseWithControllers<Response, Input, State>,
    ) : this(
        input,
        Collections.singletonList(response),
        state,
    )

    /**
     * Takes the data id of the first response and computes it once on first access; it throws if
     * responses is empty.
     */
    val rootId: String by lazy { responses.first().response.data.id }

    val responsesWithoutControllers: List<Response>
        by lazy { responses.map { it.response } }
}
