/*
 * Loads pre-transfer info for one ticket group and sends ticket transfers, publishing each flow's
 * progress through relays that the UI observes. A quantity change updates a parameters relay,
 * which reloads the pre-transfer info. The result becomes the latest value of preTransferState.
 * sendTransfer runs separately and reports through transferState, first checking the active payout
 * method when the request carries a price.
 */
package com.galrotro.android.dayofevent.transfer

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.transfer.SdkTransfersController
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeoutException

class TransferPresenter(
    private val marketplaceController: MarketplaceController,
    private val transfersController: SdkTransfersController,
    private val payoutMethodController: PayoutMethodController,
    private val analytics: TransferAnalytics,
    private val logger: Logger,
    ticketGroupId: String,
) : ViewModel() {

    /**
     * Seeded with quantity 1, so the init pipeline fetches pre-transfer info for one ticket as
     * soon as the presenter is built.
     */
    private val preTransferParams = BehaviorRelay.createDefault<PreTransferParams>(
        PreTransferParams(ticketGroupId = ticketGroupId)
    )

    // UI state
    val preTransferState = BehaviorRelay.createDefault<PreTransferState>(PreTransferState.Loading)
    val transferState = BehaviorRelay.createDefault<TransferState>(TransferState.None)

    init {

        // Data-class equality lets distinctUntilChanged skip reselecting the same quantity.
        // switchMapSingle drops an in-flight request when a newer quantity arrives, so a stale
        // response cannot overwrite a fresh one.
        preTransferParams
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .switchMapSingle { p ->
                preTransferState.accept(PreTransferState.Loading)

                // firstOrError uses only the first emission, and an empty source becomes an error.
                marketplaceController
                    .preTransferInfo(p.ticketGroupId, p.quantity)
                    .toV2()
                    .firstOrError()
                    .map { preTransferInfo -> PreTransferState.Success(preTransferInfo) as PreTransferState }
                    .onErrorReturn {
                        // Turning failures into a state keeps the outer stream alive, so later
                        // quantity changes still trigger loads.
                        PreTransferState.Error(it)
                    }
            }
            .subscribe {
                preTransferState.accept(it)
            }
    }

    fun onQuantitySelected(quantity: Int) {
        // The relay was created with a default, so the elvis return only guards the nullable
        // accessor.
        val params = preTransferParams.value?.copy(quantity = quantity) ?: return
        preTransferParams.accept(params)
    }

    fun sendTransfer(request: TransferRequest, data: TicketScreenData) {
        // Loading is published before any work starts, so the UI can block a second send.
        transferState.accept(TransferState.Loading)

        // A non-null price means the transfer is a sale. The send then runs only after
        // activePayoutMethod emits, and that call's failure skips the send and reaches onError.
        val observable = when (request.pricePerTicket) {
            null -> transfersController.send(request).toV2()
            else -> payoutMethodController.activePayoutMethod()
                .flatMapObservable {
                    transfersController.send(request).toV2()
                }
        }

        // success or error flows to UI
        observable.subscribe(
            GalroTroSubscriber2
                .builder<Transfer>(TAG, logger)
                .onAnalyticsSuccess { analytics.onCreateSuccess(it, data) }
                .onAnalyticsError { code, error -> analytics.onCreateError(code, error, request, data) }
                .onUnauthorized(true) { transferState.accept(TransferState.Unauthorized) }
                .onApiErrorsWithErrors(true) { _, errors: List<ApiError> ->
                    transferState.accept(TransferState.ApiErrors(errors))
                }
                .onNext { transferState.accept(TransferState.Success(it)) }
                .onError(true) { error ->
                    val errorMessage = when {
                        // Errors are checked directly and one level down through their cause, so
                        // wrapped failures still map to a specific message.
                        error is TimeoutException || error.cause is TimeoutException ->
                            R.string.sg_payout_no_active_payout

                        error is PayoutMethodSuspendedError || error.cause is PayoutMethodSuspendedError ->
                            R.string.sg_error_payout_method_suspended_transfer

                        else -> R.string.sg_error_network_issue
                    }
                    // The state carries a string resource id rather than text, leaving lookup to
                    // the UI.
                    transferState.accept(TransferState.Error(message = errorMessage))
                }
                .build()
        )
    }

    /**
     * Loading is re-emitted for every new quantity before its result arrives.
     */
    sealed class PreTransferState {
        object Loading : PreTransferState()
        data class Success(val preTransferInfo: PreTransferInfo) : PreTransferState()
        data class Error(val throwable: Throwable) : PreTransferState()
    }

    sealed class TransferState {
        object None : TransferState()
        object Loading : TransferState()
        object Unauthorized : TransferState()
        data class Success(val transfer: Transfer) : TransferState()
        data class ApiErrors(val errors: List<ApiError>) : TransferState()
        /**
         * message is a string resource id.
         */
        data class Error(val message: Int) : TransferState()
    }

    /**
     * Instances are compared by value to detect real parameter changes.
     */
    private data class PreTransferParams(
        val ticketGroupId: String,
        val quantity: Int = 1,
        val pricePerTicket: BigDecimal = BigDecimal.ZERO,
    )

    companion object {
        /**
         * Tag passed to the subscriber builder for logging.
         */
        val TAG: String = TransferPresenter::class.java.simpleName
    }
}
