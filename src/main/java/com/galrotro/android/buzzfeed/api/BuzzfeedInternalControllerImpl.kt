package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.api.model.ResponseHolder
import com.galrotro.android.buzzfeed.api.model.ResponseWithControllers
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.withLatestFrom
import java.io.IOException

/**
 * Internal implementation of [BuzzfeedInternalController].
 * Interacts directly with a [BuzzfeedApiWrapper] to make requests, then propagates those results through to
 * [BuzzfeedModel]s as models that can be consumed.
 */
internal class BuzzfeedInternalControllerImpl<Response : BuzzfeedResponse, Input : Any, State : Any>(
    initialResponse: Response?,
    id: String,
    private val rootUrl: String?,
    private val initialInput: Input,
    private val api: BuzzfeedApiWrapper<Response, Input>,
    internal val requestScheduler: Scheduler,
    internal val stateDelegate: BuzzfeedStateDelegate<Response, State>,
    internal val urlDelegate: BuzzfeedUrlDelegate<Response, Input>,
    private val responseDelegate: BuzzfeedResponseDelegate<Response>
) : BuzzfeedInternalController<Response, Input, State> {
    /**
     * This is the id by which the controllers are connected.
     * Because the internal id changes on populated reloads, it is tracked and mimicked.
     */
    override var id: String = id
    /**
     * Empty list used when passing back controllers, to prevent reinstantiation each time
     */
    internal val emptyModelList = emptyList<BuzzfeedModel<Response, Input, State>>()
    /**
     * The current outputted model.
     */
    override val model = BehaviorRelay.create<BuzzfeedModel<Response, Input, State>>()
    /**
     * This is the current input. It'll be used for inner controllers and vertical pagination. Updated on each reload
     * and clear call.
     */
    private var currentInput = initialInput
    /**
     * Relay for emitting any clear/reload requests.
     */
    private var clearRequests = PublishRelay.create<Input>()
    /**
     * Reload requests are only observed inside the current clear chain, so a reload issued before
     * the first subscription is lost. Serialized: reloads arrive from several io threads at once
     * (the update notifier's subscribers), and observeOn's queue takes one producer at a time.
     */
    private var reloadRequests = PublishRelay.create<Input>().toSerialized()
    /**
     * Secondary relay used for only accepting loadMore requests from state-appropriate moments.
     */
    internal val loadMoreRequests = PublishRelay.create<Unit>()
    private val destroy = PublishRelay.create<Unit>()

    /**
     * Constructor for generating internal instances from content objects such as those in a landing module
     */
    constructor(
        initialList: BuzzfeedContentList<*, *>,
        headUrl: String?,
        initialInput: Input,
        buzzfeedApi: BuzzfeedApiWrapper<Response, Input>,
        requestScheduler: Scheduler,
        buzzfeedStateDelegate: BuzzfeedStateDelegate<Response, State>,
        urlDelegate: BuzzfeedUrlDelegate<Response, Input>,
        responseDelegate: BuzzfeedResponseDelegate<Response>
    ) : this(
        responseDelegate.generateInitialResponse(initialList),
        initialList.id,
        headUrl,
        initialInput,
        buzzfeedApi,
        requestScheduler,
        buzzfeedStateDelegate,
        urlDelegate,
        responseDelegate
    )

    init {
        val responseUpdates = BehaviorRelay.create<ResponseHolder<Response, Input, State>>()

        val initialResponseUpdate = ResponseHolder<Response, Input, State>(
            initialInput,
            stateDelegate.none,
            withControllers(emptiedInitial())
        )

        // generate response from a properly generated buzzfeed list, otherwise fallback to an emptied response
        val localInitialResponse = Observable.fromCallable<ResponseHolder<Response, Input, State>> {
            // A supplied initial response starts as complete or noMoreNext depending on whether it
            // already carries a next url; without one the controller shows an emptied response in
            // the none state.
            if (initialResponse != null) {
                val state = startingStateOf(urlDelegate.getNextUrl(currentInput, listOf(initialResponse)))
                ResponseHolder(currentInput, state, withControllers(initialResponse))
            } else {
                ResponseHolder(currentInput, stateDelegate.none, withControllers(emptiedInitial()))
            }
        }

        // The outer switchMap restarts on every clear input, dropping any in-flight reload or
        // pagination chain and starting again from the local initial response;
        // startWith(currentInput) makes the first chain run before any clear is requested.
        clearRequests.startWith(currentInput)
            .observeOn(requestScheduler)
            .switchMap { input ->
                /**
                 * Head requests are only made on explicitly requested reloads.
                 */
                reloadRequests.observeOn(requestScheduler)
                    /**
                     * Tracking the holdings of the current BuzzfeedHolder to support requests dependent upon prior responses
                     */
                    .withLatestFrom(responseUpdates.startWith(initialResponseUpdate))
                    .switchMap { buildHeadRequest(it) }
                    /**
                     * Include any locally-generated initial first block
                     */
                    .startWith(localInitialResponse)
            }
            // update populated rootId
            .doOnNext { this.id = it.rootId }
            // auto-paginate when should
            .switchMap { responseHolder ->
                val input = responseHolder.input

                // Pagination listens to the response updates fed back by doOnNext(responseUpdates)
                // below, so each loaded page re-arms the next loadMore wait; loading states are
                // filtered out so a single loadMore press cannot fire twice for one page.
                responseUpdates
                    .observeOn(requestScheduler)
                    .filter { it.state != stateDelegate.loading }
                    .takeWhile { responseHolder ->
                        val nextUrl = urlDelegate.getNextUrl(input, responseHolder.responsesWithoutControllers)
                        // Once no next url remains, takeWhile completes this chain, so further
                        // loadMore requests are ignored until a reload or clear emits a new
                        // holder.
                        !nextUrl.isNullOrEmpty()
                    }
                    .switchMap { responseHolder ->
                        loadMoreRequests.observeOn(requestScheduler)
                            .firstOrError()
                            .flatMapObservable {
                                // firstOrError takes exactly one loadMore per page; a request
                                // error becomes an error-loading-more state on the same holder,
                                // keeping the already loaded responses.
                                buildNextRequest(input, responseHolder)
                            }
                            // update holder state to the error
                            .onErrorReturn { responseHolder.copy(state = stateDelegate.getErrorLoadingMore(it)) }
                    }
                    // include starting response
                    .startWith(responseHolder)
            }
            // update response state
            .doOnNext(responseUpdates)
            // map to current output and emit
            .switchMap { response ->
                val controllers = response.responses
                    .map {
                        it.controllers
                            .values
                            .map { it.model }
                            .run {
                                // combineLatest emits only after every inner controller has
                                // emitted a model, so a response's inners appear together; a
                                // response with no inner controllers completes empty and falls
                                // back to the shared empty list.
                                Observable.combineLatest(this) { it.map { (it as BuzzfeedModel<Response, Input, State>) } }
                            }
                            .defaultIfEmpty(emptyModelList)
                    }

                // Inner models are flattened in response order, then in each response's controller
                // map order, so the output list follows page order.
                Observable.combineLatest(controllers) { it.map { (it as List<BuzzfeedModel<Response, Input, State>>) }.flatten() }
                    .map { BuzzfeedModel(response.input, response.state, response.responsesWithoutControllers, this, it) }
            }
            .takeUntil(destroy)
            // send events to model
            .subscribe(model)
    }

    /**
     * Generate a request sequence that first emits the current state as loading, then the loaded results
     */
    internal fun buildHeadRequest(pair: Pair<Input, ResponseHolder<Response, Input, State>>): Observable<ResponseHolder<Response, Input, State>> {
        // The pair is the requested reload input together with the latest holder, so the loading
        // and error states keep the previous responses visible.
        val (input: Input, responseHolder: ResponseHolder<Response, Input, State>) = pair

        return Single.just(responseHolder.copy(state = stateDelegate.loading))
            .concatWith(
                if (rootUrl == null) {
                    // Without a root url a reload cannot be made, so it immediately yields an
                    // error-reloading state instead of a request.
                    Single.error<ResponseHolder<Response, Input, State>>(IOException())
                        .onErrorReturn {
                            responseHolder.copy(state = stateDelegate.getErrorReloading(it))
                        }
                } else {
                    api.getResponse(input, rootUrl)
                        .map { response ->
                            // destroy prior buzzfeed controllers before reloading
                            responseHolder.responses.forEach { it.controllers.forEach { (_, value) -> value.destroy() } }

                            val nextUrl = urlDelegate.getNextUrl(input, listOf(response))
                            val state = startingStateOf(nextUrl)
                            ResponseHolder(input, state, withControllers(response))
                        }
                        // update holder state to the error
                        .onErrorReturn {
                            responseHolder.copy(state = stateDelegate.getErrorReloading(it))
                        }
                }
            )
            .toObservable()
    }

    /**
     * Emits a loading state first, then the holder with the new page appended; errors propagate to
     * the caller's onErrorReturn.
     */
    internal fun buildNextRequest(
        input: Input,
        responseHolder: ResponseHolder<Response, Input, State>
    ): Observable<ResponseHolder<Response, Input, State>> {
        // Only called after the takeWhile check passed for this holder, so the next url is
        // non-null here.
        val nextUrl = urlDelegate.getNextUrl(input, responseHolder.responsesWithoutControllers)!!
        return Observable.just(responseHolder.copy(state = stateDelegate.loading))
            .concatWith(
                api.getResponse(input, nextUrl)
                    .map { add(responseHolder, input, it) }
            )
    }

    private fun startingStateOf(nextUrl: String?): State {
        // A null next url means the list is fully loaded; an empty string still counts as complete
        // here, although pagination stops on empty urls too.
        return if (nextUrl == null) stateDelegate.noMoreNext else stateDelegate.complete
    }

    /**
     * This reloads the container with the initial input
     */
    override fun reload(listId: String) {
        reload(listId, initialInput)
    }

    /**
     * This reloads the container with an update input
     */
    override fun reload(listId: String, input: Input) {
        // Requests aimed at another list id are forwarded down the current inner models until one
        // matches.
        if (id == listId) {
            currentInput = input
            reloadRequests.accept(input)
        } else {
            model.value?.let {
                reload(listId, it.inners)
            }
        }
    }

    /**
     * Depth-first search through the inner models; returns true as soon as a matching controller
     * has been reloaded so the search stops.
     */
    private fun reload(listId: String, inners: List<BuzzfeedModel<Response, Input, State>>): Boolean {
        inners.forEach {
            when {
                it.topLevelController.id == listId -> {
                    it.topLevelController.reload(listId)
                    return true
                }
                reload(listId, it.inners) -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * This resets the container to the initial input
     */
    override fun clear(listId: String) {
        clear(listId, initialInput)
    }

    /**
     * This resets the container to an updated input
     */
    override fun clear(listId: String, input: Input) {
        if (id == listId) {
            currentInput = input
            clearRequests.accept(input)
        } else {
            model.value?.let {
                clear(listId, it.inners)
            }
        }
    }

    private fun clear(listId: String, inners: List<BuzzfeedModel<Response, Input, State>>): Boolean {
        inners.forEach {
            when {
                it.topLevelController.id == listId -> {
                    it.topLevelController.clear(listId)
                    return true
                }
                clear(listId, it.inners) -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Triggers loading of additional blocks
     *
     * Affects the list with the provided id, reloading it instead if it holds no responses
     */
    override fun loadMore(listId: String, overrideError: Boolean) {
        val modelValue = model.value

        if (id == listId) {
            // A list holding no responses has nothing to paginate from, so loadMore falls back to
            // reloading it with the current input.
            if (modelValue?.topLevelResponses?.isEmpty() == true) {
                reloadRequests.accept(currentInput)
            } else {
                loadMoreRequests.accept(Unit)
            }
        } else {
            modelValue?.let {
                loadMore(listId, overrideError, it)
            }
        }
    }

    private fun loadMore(
        listId: String,
        overrideError: Boolean,
        model: BuzzfeedModel<Response, Input, State>
    ): Boolean {
        model.inners.forEach {
            when {
                it.topLevelController.id == listId -> {
                    // Inner lists only paginate when the state delegate allows it, unless
                    // overrideError forces a retry after an error.
                    if (overrideError || stateDelegate.shouldAutoLoadMore(
                            it.topLevelResponses,
                            it.state
                        )
                    ) {
                        (it.topLevelController as BuzzfeedPaginatedController<*>).loadMore(listId)
                    }
                    // A matching list ends the search even when loading more was not allowed.
                    return true
                }
                loadMore(listId, overrideError, it) -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Triggers loading of additional blocks
     *
     * This is the vertical version, and will only affect this list or its descendants, if they are auto-paginating
     */
    override fun loadMoreVertically(overrideError: Boolean) {
        model.value?.let { loadMoreNextVertical(currentInput, overrideError, it) }
    }

    private fun loadMoreNextVertical(
        input: Input,
        overrideError: Boolean,
        buzzfeedOutput: BuzzfeedModel<Response, Input, State>
    ): Boolean {
        // first() throws if the model has no top-level responses; a non-auto-paginating module
        // stops the vertical search and its inners are not visited.
        if (!buzzfeedOutput.topLevelResponses.first().data.shouldAutoPaginate()) {
            // don't auto-paginate if this module does not auto-paginate
            return false
        }

        // check inners, if one handles it stop here
        buzzfeedOutput.inners.forEach { inner ->
            if (loadMoreNextVertical(input, overrideError, inner)) {
                // Deepest lists are tried first, so the innermost paginating list loads before its
                // parent.
                return true
            }
        }

        // check next url for myself... if exists paginate (if history allows)
        if (urlDelegate.getNextUrl(input, buzzfeedOutput.topLevelResponses) != null) {
            if (overrideError || stateDelegate.shouldAutoLoadMore(
                    buzzfeedOutput.topLevelResponses,
                    buzzfeedOutput.state
                )
            ) {
                buzzfeedOutput.topLevelController.run {
                    (this as BuzzfeedPaginatedController<*>).loadMore(id)
                }
            }
            // Returning true whenever a next url exists stops the search even if the state
            // delegate refused the load, so no ancestor paginates instead.
            return true
        }

        return false
    }

    override fun destroy() {
        // Ends this controller's stream through takeUntil; inner controllers own their own streams
        // and are destroyed separately.
        destroy.accept(Unit) // destroy wrapper

        // destroy inner modules
        model.value?.let {
            it.inners.forEach {
                it.topLevelController.destroy()
            }
        }
    }

    /**
     * Generates an 'empty' version of the most recent data object.
     *
     * Mock version is generated if no responses received yet.
     */
    private fun emptiedInitial(): Response {
        // Uses the first shown response as a template for the emptied one, falling back to a mock
        // built from the root url before any model exists.
        return model.value?.topLevelResponses
            ?.firstOrNull()
            ?.let { responseDelegate.empty(it) }
            ?: responseDelegate.mockEmpty(rootUrl)
    }

    /**
     * Add a response object into the internal list, will be triggered on a next-page load.
     */
    private fun add(
        holder: ResponseHolder<Response, Input, State>,
        input: Input,
        response: Response
    ): ResponseHolder<Response, Input, State> {
        // The state is recomputed from all pages combined, since the next url may depend on the
        // full response history.
        val newBlocks = holder.responses + withControllers(response)
        val state = newBlocks
            .map { it.response }
            .run {
                if (urlDelegate.getNextUrl(input, this) == null) {
                    stateDelegate.noMoreNext
                } else {
                    stateDelegate.complete
                }
            }
        return ResponseHolder(input, state, newBlocks)
    }

    /**
     * Generates a response object with controllers
     */
    private fun withControllers(response: Response): ResponseWithControllers<Response, Input, State> {
        return ResponseWithControllers(
            response,
            generateInnerControllers(response)
        )
    }

    /**
     * Generates initial internal instances from content objects such as those in a landing module
     */
    private fun generateInnerControllers(response: Response): Map<String, BuzzfeedInternalControllerImpl<Response, Input, State>> {
        return response
            .data
            .data
            .content
            // filter for just buzzfeed modules
            .filterIsInstance<BuzzfeedContentList<*, *>>()
            // generate url for list to be able to load
            .map { Pair(it, urlDelegate.getHeadUrl(currentInput, it)) }
            // generate internal instances
            .map {
                // Inner controllers are built with the current input at creation time and keyed by
                // their list id; with duplicate ids associateBy keeps only the last one.
                BuzzfeedInternalControllerImpl<Response, Input, State>(
                    it.first,
                    it.second,
                    currentInput, // same input for future inner reloads
                    api,
                    requestScheduler,
                    stateDelegate,
                    urlDelegate,
                    responseDelegate
                )
            }
            // key each inner controller by its id
            .associateBy { it.id }
    }
}
