/*
 * Runs ticket-transfer actions (accept, decline, cancel, send and a pre-transfer lookup) against
 * the remote API, each gated on the network-status service's connected stream. Every public method
 * follows one path: connectedNetwork() supplies a NetworkStatus on the api scheduler, flatMap
 * starts the API call for each such emission, map pulls the payload out of the response, and
 * observeOn hands results to the main scheduler. The four calls that change a transfer also ping
 * the day-of-event notifier so ticket data can be refreshed. The other public methods don't depend
 * on initialize(), which does nothing.
 */
package com.galrotro.android.transfer;

import android.app.Application;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.api.model.sales.PreTransferInfo;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.domain.common.model.transfers.TransferRequest;
import com.galrotro.domain.common.model.transfers.TransferType;
import com.galrotro.domain.common.model.transfers.TransfersResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

class SdkTransfersControllerImpl implements SdkTransfersController {

    private static final String TAG = SdkTransfersControllerImpl.class.getSimpleName();

    private final CoreGalroTroApi api;
    private final AuthController authController;
    private final NetworkStatusService networkStatus;
    private final RxSchedulerFactory rxSched;
    private final DayOfEventUpdateNotifier ticketUpdateNotifier;
    private final Logger logger;

    SdkTransfersControllerImpl(
            CoreGalroTroApi api,
            AuthController authController,
            DayOfEventUpdateNotifier ticketUpdateNotifier,
            NetworkStatusService networkStatus,
            RxSchedulerFactory rxSched,
            Logger logger) {
        this.api = api;
        this.authController = authController;
        this.ticketUpdateNotifier = ticketUpdateNotifier;
        this.networkStatus = networkStatus;
        this.rxSched = rxSched;
        this.logger = logger;
    }

    /**
     * Nothing is prepared at application start; every call builds its own chain from the injected
     * collaborators.
     */
    @Override
    public void initialize(Application application) {
    }

    @Override
    public Observable<Transfer> accept(Transfer transfer, String paymentMethodToken, List<? extends Acknowledgement> acknowledgements) {
        // The numeric transfer id is sent as a string together with the transfer's signature,
        // payment token and acknowledgements. doOnNext fires the notifier once per emitted
        // transfer, before the switch to the main scheduler, and not at all when the call fails.
        return connectedNetwork()
                .flatMap(net -> api.acceptTransfer(String.valueOf(transfer.id), transfer.signature, paymentMethodToken, acknowledgements).toObservable())
                .map(result -> result.transfer)
                .doOnNext(publishTicketUpdate())
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<Transfer> decline(Transfer transfer) {
        // Decline sends the id and signature only; the notifier runs only when a transfer is
        // emitted.
        return connectedNetwork()
                .flatMap(net -> api.declineTransfer(String.valueOf(transfer.id), transfer.signature).toObservable())
                .map(result -> result.transfer)
                .doOnNext(publishTicketUpdate())
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<Transfer> cancel(Transfer transfer) {
        // Cancel sends only the id, with no signature. It uses doOnTerminate, so unlike the other
        // calls the notifier fires on both completion and error.
        return connectedNetwork()
                .flatMap(net -> api.cancelTransfer(String.valueOf(transfer.id)).toObservable())
                .map(result -> result.transfer)
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<Transfer> send(TransferRequest request) {
        return connectedNetwork()
                .flatMap(net -> api.sendTransfer(request).toObservable())
                .map(result -> result.transfer)
                .doOnNext(publishTicketUpdate())
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<PreTransferInfo> preTransferInfo(String ticketGroupId, Integer quantity) {
        // Only the PreTransferInfo inside the response is emitted, and no ticket update is
        // published.
        return connectedNetwork()
                .flatMap(net -> api.preTransferInfo(ticketGroupId, quantity).toObservable())
                .map(result -> result.getPreTransferInfo())
                .observeOn(rxSched.main());
    }

    private Observable<TransfersResponse> transfers() {
        // Emits the whole TransfersResponse without mapping it; the positional arguments (three
        // nulls, true, TransferType.PENDING, 100, 1) are passed exactly as given.
        return connectedNetwork()
                .flatMap(net -> api.transfers(
                        null,
                        null,
                        true,
                        TransferType.PENDING,
                        100,
                        1,
                        null
                ).toObservable())
                .observeOn(rxSched.main());
    }

    /**
     * Generic, so one helper fits any element type; the emitted value is ignored and only the
     * notifier is called.
     */
    private <T> Action1<T> publishTicketUpdate() {
        return t -> ticketUpdateNotifier.update();
    }

    /**
     * Bridges the service's stream to RxJava 1 and moves emissions onto the api scheduler, so API
     * calls chained with flatMap start there and not on the thread that reported the status.
     */
    private Observable<NetworkStatus> connectedNetwork() {
        return KotlinRxUtilsKt.toV1(networkStatus.connected())
                .toObservable()
                .observeOn(rxSched.api());
    }
}
