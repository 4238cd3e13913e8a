/*
 * Acts as the public front of an internal controller, forwarding every command to it and
 * republishing its model stream as output values. The public constructor builds the internal
 * controller with a null first argument. It also wraps the API in BuzzfeedApiWrapper, so content
 * types are assigned before responses reach the model. The overloads without a list id target the
 * internal controller's own id.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Scheduler

class BuzzfeedControllerImpl<Response : BuzzfeedResponse, Input : Any, State : Any>
private constructor(private val controller: BuzzfeedInternalController<Response, Input, State>) :
    BuzzfeedController<Response, Input, State>,
    BuzzfeedPaginatedController<Input> {

    /**
     * Replays the latest output to each new subscriber.
     */
    override val output: BehaviorRelay<BuzzfeedOutput<Response, Input, State>> = BehaviorRelay.create()

    constructor(
        id: String,
        rootUrl: String,
        initialInput: Input,
        buzzfeedApi: BuzzfeedApi<Response, Input>,
        requestScheduler: Scheduler,
        buzzfeedStateDelegate: BuzzfeedStateDelegate<Response, State>,
        buzzfeedUrlDelegate: BuzzfeedUrlDelegate<Response, Input>,
        buzzfeedResponseDelegate: BuzzfeedResponseDelegate<Response>
    ) : this(
        BuzzfeedInternalControllerImpl(
            null,
            id,
            rootUrl,
            initialInput,
            BuzzfeedApiWrapper(buzzfeedApi),
            requestScheduler,
            buzzfeedStateDelegate,
            buzzfeedUrlDelegate,
            buzzfeedResponseDelegate
        )
    )

    init {
        // Subscribed in init, so outputs begin as soon as the model emits, and the relay keeps the
        // newest one.
        controller.model.map(::makeOutput).subscribe(output)
    }

    override fun reload() {
        controller.reload(controller.id)
    }

    override fun reload(input: Input) {
        controller.reload(controller.id, input)
    }

    override fun clear() {
        controller.clear(controller.id)
    }

    override fun clear(input: Input) {
        controller.clear(controller.id, input)
    }

    /**
     * These list-id overloads let callers address a specific list rather than the controller's own
     * id.
     */
    override fun reload(listId: String) {
        controller.reload(listId)
    }

    override fun reload(listId: String, input: Input) {
        controller.reload(listId, input)
    }

    override fun loadMore(listId: String, overrideError: Boolean) {
        controller.loadMore(listId, overrideError)
    }

    override fun loadMoreVertically(overrideError: Boolean) {
        controller.loadMoreVertically(overrideError)
    }

    override fun clear(listId: String) {
        controller.clear(listId)
    }

    override fun clear(listId: String, input: Input) {
        controller.clear(listId, input)
    }

    /**
     * Converts recursively: each inner model becomes its own output, so the output tree keeps the
     * same nesting as the model tree.
     */
    private fun makeOutput(model: BuzzfeedModel<Response, Input, State>): BuzzfeedOutput<Response, Input, State> {
        return BuzzfeedOutput(
            input = model.input,
            state = model.state,
            topLevelResponses = model.topLevelResponses,
            innersResponses = model.inners.map(::makeOutput)
        )
    }
}
