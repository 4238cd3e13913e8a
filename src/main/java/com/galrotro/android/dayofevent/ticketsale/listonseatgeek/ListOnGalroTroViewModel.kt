/*
 * Drives a prompt that adds a listing to the GALROTRO_OPEN marketplace, keeping progress and
 * dismissal in MvRx state. The companion factory builds the view model from the app's Dagger
 * component and fires the show analytics. onListIntent logs click and submit events, then sends a
 * marketplaces update whose Async result the reducer folds into listedOnGalroTro. The init
 * subscription watches that property and logs success or HTTP failure. onDismissIntent only flips
 * the dismissed flag, and every step reads the request held in State.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.RealMvRxStateStore
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger.ListOnGalroTroInjector
import com.galrotro.android.environment.SGEnvironment
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.domain.common.model.tickets.MarketplaceId
import retrofit2.HttpException

/**
 * The dev-build flag from SGEnvironment and a RealMvRxStateStore seeded with the same initial
 * state are passed to the base class.
 */
internal class ListOnGalroTroViewModel(
    initialState: State,
    private val marketplaceController: MarketplaceController,
    private val listOnGalroTroAnalytics: ListOnGalroTroAnalytics,
) : SgMvRxViewModel<ListOnGalroTroViewModel.State, Unit>(
    initialState,
    SGEnvironment.isDevBuild(),
    stateStore = RealMvRxStateStore(initialState = initialState),
) {
    /**
     * listOnGalroTroRequest is never changed by this class. Only the reducer sets
     * listedOnGalroTro, and only onDismissIntent sets dismissed.
     */
    data class State(
        val listOnGalroTroRequest: ListOnGalroTroRequest,
        val listedOnGalroTro: Async<Unit>,
        val dismissed: Boolean,
    ) : MvRxState {
        /**
         * A fresh prompt starts with no update attempted and not dismissed.
         */
        constructor(request: ListOnGalroTroRequest) : this(request, Uninitialized, false)
    }

    companion object : MvRxViewModelFactory<ListOnGalroTroViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): ListOnGalroTroViewModel {
            val injector = GalroTroDaggerUtils.getMainComponent(
                viewModelContext.activity.applicationContext,
            ) as ListOnGalroTroInjector

            // onCreate runs right after construction, so the show event is logged once for each
            // view model the factory creates.
            return ListOnGalroTroViewModel(
                initialState = state,
                marketplaceController = injector.marketplaceController,
                listOnGalroTroAnalytics = injector.listOnGalroTroAnalytics,
            ).also { it.onCreate() }
        }
    }

    init {
        // Sends the create success or error analytics whenever listedOnGalroTro reaches Success or
        // Fail. The request's listingId and analyticsData are read from the current state.
        asyncSubscribe(
            State::listedOnGalroTro,
            onFail = { throwable ->
                withState { state ->
                    if (throwable is HttpException) {
                        // Only HttpException failures produce an error event, with the HTTP status
                        // widened to Long. Any other throwable reaching Fail is not logged.
                        listOnGalroTroAnalytics.onUpsellSellCreateError(
                            errorCode = throwable.code().toLong(),
                            errorMessage = throwable.message(),
                            data = state.listOnGalroTroRequest.analyticsData,
                        )
                    }
                }
            },
            onSuccess = {
                withState { state ->
                    listOnGalroTroAnalytics.onUpsellSellCreateSuccess(
                        listingId = state.listOnGalroTroRequest.listingId,
                        data = state.listOnGalroTroRequest.analyticsData,
                    )
                }
            },
        )
    }

    /**
     * The result ignores state, so this view model exposes no UI model beyond State itself.
     */
    override fun buildUiModel(state: State): Async<Unit> = Uninitialized

    fun onCreate() {
        withState { state ->
            listOnGalroTroAnalytics.onUpsellSellItemShow(state.listOnGalroTroRequest.analyticsData)
        }
    }

    fun onListIntent() {
        withState { state ->
            val sellingAnalyticsData = state.listOnGalroTroRequest.analyticsData

            // Click and submit are logged before the request starts, so both are recorded even
            // when the update later fails.
            listOnGalroTroAnalytics.onUpsellSellItemClick(sellingAnalyticsData)
            listOnGalroTroAnalytics.onUpsellSellCreateSubmit(sellingAnalyticsData)

            // execute runs each Async emission through the reducer. For example, a successful call
            // moves listedOnGalroTro from Uninitialized to Loading and then to Success(Unit),
            // which triggers the success analytics in init.
            marketplaceController.updateListingMarketplaces(
                listingId = state.listOnGalroTroRequest.listingId,
                request = MarketplacesUpdateRequest(
                    marketplaceIds = arrayListOf<MarketplaceId>()
                        .also { marketplaces ->
                            marketplaces.add(MarketplaceId.GALROTRO_OPEN) // add GalroTro to list
                            // The GalroTro marketplace goes first, then every market the listing
                            // is already on. If GALROTRO_OPEN is already in
                            // currentlyListedMarkets, the list holds it twice.
                            marketplaces.addAll(state.listOnGalroTroRequest.currentlyListedMarkets)
                        },
                ),
            ).toV2().execute(marketplacesUpdateResponseReducer())
        }
    }

    fun onDismissIntent() {
        // This only marks the prompt dismissed. An update already in flight keeps running and
        // still updates listedOnGalroTro.
        setState { copy(dismissed = true) }
    }

    /**
     * The response body is dropped and only its status is kept. Fail carries the original error
     * through, so the init subscription can read its HTTP code.
     */
    private fun marketplacesUpdateResponseReducer(): State.(Async<MarketplacesUpdateResponse>) -> State {
        return { result ->
            copy(
                listedOnGalroTro = when (result) {
                    Uninitialized -> Uninitialized
                    is Success -> Success(Unit) // nothing relevant to save to state
                    is Loading -> Loading()
                    is Fail -> Fail(result.error)
                },
            )
        }
    }
}
