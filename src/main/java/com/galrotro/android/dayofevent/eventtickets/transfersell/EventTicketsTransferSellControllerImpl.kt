/*
 * Sends transfer or listing actions for ticket listings to the API and publishes per-listing
 * progress through a relay-backed Model. cancel marks the id PENDING via updateModel, resolves the
 * action path, calls transferSaleAction on the api scheduler and reports to the listener on the
 * main thread. pendingCancels is shared by updateModel, the duplicate guard and the final cleanup,
 * and each publish copies the current Model with that map.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action.Type
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController.Listener
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController.Model
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController.State
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.transfers.TransferResponse
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class EventTicketsTransferSellControllerImpl(
    val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory,
    val logger: Logger,
    val authLogoutController: AuthLogoutController,
    val analytics: TransferCancelAnalytics,
) : EventTicketsTransferSellController {

    private val model = BehaviorRelay.createDefault(
        Model()
    )

    val map = mutableMapOf<String, Disposable>()
    private val pendingCancels = mutableMapOf<String, State>()

    override fun model(): Observable<Model> = model

    /**
     * Records the state for the id, then emits a copy of the latest Model carrying pendingCancels
     * so observers of model() see the change.
     */
    override fun updateModel(pair: Pair<String, State>) {
        pendingCancels[pair.first] = pair.second
        model.value?.let {
            model.accept(
                it.copy(
                    pendingCancels = pendingCancels
                )
            )
        }
    }

    override fun cancel(data: ListingTransferData, type: Type, listener: Listener) {
        val id = data.id

        // An id already in pendingCancels, for example listing "42" still PENDING from an earlier
        // tap, makes a second call a no-op until andFinally removes it.
        if (pendingCancels.containsKey(id)) return

        updateModel(id to State.PENDING)

        // Lazy so only the builder picked for the type is created; CANCEL gets analytics callbacks
        // for success and error, other types get a plain builder.
        val cancelSubscriber = lazy {
            GalroTroSubscriber2.builder<TransferResponse>(TAG, logger)
                .onAnalyticsSuccess { response ->
                    analytics.onTransferCancelSuccess()
                    analytics.trackCancelSuccess(response)
                }
                .onAnalyticsError { code, message ->
                    analytics.transferCancelError()
                    analytics.trackCancelError(data, code, message)
                }
        }

        val listingSubscriber = lazy {
            GalroTroSubscriber2.builder<TransferResponse>(TAG, logger)
        }

        val subscriberBuilder = when (type) {
            Type.CANCEL -> cancelSubscriber
            else -> listingSubscriber
        }

        // Resolving the path inside fromCallable means a missing action surfaces as a stream error
        // handled by onError rather than a throw from cancel.
        val subscriber = Observable.fromCallable {
            urlForAction(data, type)
        }
            .flatMap { path ->
                coreGalroTroApi.transferSaleAction(path)
                    .toObservable()
                    .toV2()
            }
            .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                subscriberBuilder.value
                    .onUnauthorized(true) { authLogoutController.logOut(true) }
                    .onNext {
                        listener.onCancelSuccess(data, type)
                    }
                    .onError(true) {
                        updateModel(id to State.ERROR)
                        listener.onCancelError(data, type)
                    }
                    .andFinally {
                        // Clears the id so the same listing can be acted on again and republishes
                        // the Model without it.
                        pendingCancels.remove(id)
                        model.value?.let { model.accept(it.copy(pendingCancels = pendingCancels)) }
                        map.remove(id)
                    }
            )

        map[id] = subscriber
    }

    private fun urlForAction(
        data: ListingTransferData,
        type: Type
    ): String {
        // Takes the path of the first action whose type matches; a null actions list, no match, or
        // a null meta or path all end in IllegalStateException.
        return data.actions?.firstOrNull { it.type == type }?.meta?.path
            ?: throw IllegalStateException("No ${type.name} action")
    }

    companion object {
        val TAG: String = EventTicketsTransferSellControllerImpl::class.java.simpleName
    }
}
