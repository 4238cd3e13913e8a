/*
 * Tracks in-flight accept and decline requests for incoming ticket transfers, plus the user's
 * acknowledgement choices, and publishes them as a Model snapshot through a BehaviorRelay that
 * observers read through model(). accept and decline each refuse a transfer that is already
 * pending in either direction. Otherwise they record the transfer id, push a new Model and start a
 * network call on the API scheduler, with results delivered to a Listener on the main thread. When
 * the call ends, the finally step clears the pending id and its Disposable and republishes the
 * Model. updateAcknowledgedState stores user overrides, which accept checks before it lets a free
 * transfer through.
 */
package com.galrotro.android.dayofevent.mytickets

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.Transfer
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyTicketsTransferAcceptController(
    val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory,
    val logger: Logger,
    val analytics: TransferAcceptDeclineAnalytics,
    val authLogoutController: AuthLogoutController,
) {

    companion object {
        /**
         * Log tag passed to every subscriber builder in this class.
         */
        val TAG: String = MyTicketsTransferAcceptController::class.java.simpleName
    }

    /**
     * The pending lists hold transfer ids, and acknowledgedAcknowledgements maps transfer id to
     * acknowledgement id to the user's chosen value. showAcknowledgementErrors is only ever set to
     * true here, by accept.
     */
    data class Model(
        val pendingAccepts: List<String> = emptyList(),
        val pendingDeclines: List<String> = emptyList(),
        val acknowledgedAcknowledgements: Map<String, Map<String, Boolean>> = emptyMap(),
        val showAcknowledgementErrors: Boolean = false
    )

    /**
     * Starting with a default Model keeps model.value non-null, so the `?.let` updates below
     * always run.
     */
    private val model = BehaviorRelay.createDefault(Model())

    /**
     * Keyed by transfer id; an entry is stored after subscribing and removed in andFinally.
     */
    private val disposableMap = mutableMapOf<String, Disposable>()

    private val pendingAccepts = mutableListOf<String>()
    private val pendingDeclines = mutableListOf<String>()

    /**
     * Because the relay is a BehaviorRelay, a new observer immediately receives the latest Model.
     */
    fun model(): Observable<Model> {
        return model
    }

    /**
     * User overrides from the current Model, or an empty map if there are none.
     */
    private fun changedAcknowledgements(): Map<String, Map<String, Boolean>> {
        return model.value?.acknowledgedAcknowledgements ?: emptyMap()
    }

    fun accept(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        listener: Listener
    ) {
        val data = transfer.data
        // Paid transfers go to a separate flow in the listener, and no request is made here.
        if (data.payment != null) {
            listener.openPaidTransferAccept(transfer)
            return
        }

        val transferId = data.transferId

        // Only explicit acknowledgements marked required can block an accept.
        val requiredAcks = data.acknowledgements
            ?.filterIsInstance<Acknowledgement.Explicit>()
            ?.filter { it.required }
            .orEmpty()

        // An override wins over the server value. For example, a required ack "a" with
        // isAcknowledged false passes if the overrides hold {"a": true}, and blocks if "a" is
        // absent.
        val updatedIsAcknowledged = changedAcknowledgements()[transferId].orEmpty()

        val unacknowledgedAcknowledgements = requiredAcks.filter { ack ->
            !(updatedIsAcknowledged[ack.id] ?: ack.isAcknowledged)
        }

        // When blocked, only the error flag is raised; nothing becomes pending and no request is
        // sent.
        if (unacknowledgedAcknowledgements.isNotEmpty()) {
            model.value?.let { model.accept(it.copy(showAcknowledgementErrors = true)) }
            return
        }

        // A transfer with a pending request in either direction is ignored, so double taps send
        // one request.
        if (pendingDeclines.contains(transferId)) {
            return
        }

        if (pendingAccepts.contains(transferId)) {
            return
        }

        pendingAccepts.add(transferId)
        model.value?.let { model.accept(it.copy(pendingAccepts = pendingAccepts)) }

        // The request body carries explicit acknowledgements with overrides applied and implicit
        // ones unchanged, and it drops Unknown entries.
        val acknowledgements = (data.acknowledgements ?: emptyList())
            .map {
                when (it) {
                    is Acknowledgement.Explicit -> it.copy(isAcknowledged = updatedIsAcknowledged[it.id] ?: it.isAcknowledged)
                    is Acknowledgement.Implicit -> it
                    Acknowledgement.Unknown -> null
                }
            }
            .filterNotNull()

        // fromCallable defers the work until subscription, so the API call runs on the API
        // scheduler set below.
        val request = Observable.fromCallable { acknowledgements }
            .flatMap {
                coreGalroTroApi.acceptTransfer(transfer.data.transferId, data.signature, null, it)
                    .toObservable().toV2()
            }
            .map { it.transfer!! }
            .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
            .observeOn(AndroidSchedulers.mainThread())

        val subscriber = request.subscribeWith(GalroTroSubscriber2.builder<Transfer>(TAG, logger)
            .onAnalyticsSuccess {
                analytics.onTransferAcceptSuccess(false)
                analytics.trackerAcceptSuccess(it)
            }
            .onAnalyticsError { code, message ->
                analytics.onTransferAcceptError(false)
                analytics.trackerAcceptError(data, code, message)
            }
            .onUnauthorized(true) {
                // An unauthorized response logs the user out.
                authLogoutController.logOut(true)
            }
            .onNext {
                listener.onTransferAcceptSuccess(transfer)
            }
            .onError(true) {
                listener.onTransferAcceptError(transfer)
            }
            .andFinally {
                // Runs after either success or error, so the same transfer can be tried again
                // later.
                pendingAccepts.remove(transferId)
                disposableMap.remove(transferId)

                model.value?.let { model.accept(it.copy(pendingAccepts = pendingAccepts)) }
            }
        )

        disposableMap[transferId] = subscriber
    }

    /**
     * Works like accept but skips the payment and acknowledgement checks; the decline URL comes
     * from the transfer's actions.
     */
    fun decline(
        content: MyTicketsBuzzfeedContentTransferIncoming,
        listener: Listener
    ) {
        val data = content.data
        val transferId = data.transferId

        if (pendingAccepts.contains(transferId)) {
            return
        }

        if (pendingDeclines.contains(transferId)) {
            return
        }

        pendingDeclines.add(transferId)
        model.value?.let { model.accept(it.copy(pendingDeclines = pendingDeclines)) }

        // If no DECLINE action exists, the exception from urlForAction becomes a stream error
        // instead of reaching the caller.
        val request = Observable.fromCallable {
            urlForAction(data, MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE)
        }
            .flatMap {
                coreGalroTroApi.transferSaleAction(it)
                    .toObservable().toV2()
            }
            .map { response ->
                response.transfer!!
            }
            .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
            .observeOn(AndroidSchedulers.mainThread())

        val subscriber = request.subscribeWith(GalroTroSubscriber2.builder<Transfer>(TAG, logger)
            .onAnalyticsSuccess {
                analytics.onTransferDeclineSuccess(false)
                analytics.trackerDeclineSuccess(it)
            }
            .onAnalyticsError { code, message ->
                analytics.onTransferDeclineError(false)
                analytics.trackerDeclineError(data, code, message)
            }
            .onUnauthorized(true) {
                authLogoutController.logOut(true)
            }
            .onNext {
                listener.onTransferDeclineSuccess(content)
            }
            .onError(true) {
                listener.onTransferDeclineError(content)
            }
            .andFinally {
                pendingDeclines.remove(transferId)
                disposableMap.remove(transferId)

                model.value?.let { model.accept(it.copy(pendingDeclines = pendingDeclines)) }
            }
        )

        disposableMap[transferId] = subscriber
    }

    fun updateAcknowledgedState(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        acknowledgement: Acknowledgement.Explicit,
        isAcknowledged: Boolean,
    ) {
        // Both the outer and the inner maps are copied, so earlier Model snapshots stay unchanged.
        // Setting ack "a" to true for transfer "t" with no prior entry yields {"t": {"a": true}}.
        val result = changedAcknowledgements().toMutableMap()

        result[transfer.data.transferId] = (result[transfer.data.transferId]?.toMutableMap() ?: mutableMapOf()).also {
            it[acknowledgement.id] = isAcknowledged
        }

        model.value?.let { model.accept(it.copy(acknowledgedAcknowledgements = result)) }
    }

    /**
     * Returns the meta URL of the first action of the given type, or throws IllegalStateException
     * with a message such as "No DECLINE action".
     */
    private fun urlForAction(
        data: MyTicketsBuzzfeedContentTransferIncoming.Data,
        type: MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type,
    ): String {
        return data.actions
            ?.firstOrNull { it.type == type }
            ?.meta
            ?.url
            ?: error("No ${type.name} action")
    }

    /**
     * Callbacks for each request's outcome, plus the hand-off that accept uses for paid transfers.
     */
    interface Listener {
        fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming)

        fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)
    }
}
