/*
 * Connects push messages and the selling screens to the marketplace API. initialize wires four
 * push-message streams from the router. Sale messages are turned into full sales and published as
 * notifications, and each resolved sale, listing create, close or update message triggers a ticket
 * refresh through the update notifier. The request methods all follow one shape: wait on a
 * connected network status, make one API call per status emitted, unwrap the response, and deliver
 * on the main scheduler. The four write methods also trigger the ticket refresh, so listings shown
 * elsewhere reload.
 */
package com.galrotro.android.sdk.sale;

import android.app.Application;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.sdk.sale.model.MessageListingClosed;
import com.galrotro.android.sdk.sale.model.MessageListingCreated;
import com.galrotro.android.sdk.sale.model.MessageListingUpdated;
import com.galrotro.android.sdk.sale.model.MessageMarketplaceSale;
import com.galrotro.api.model.request.MarketplacesUpdateRequest;
import com.galrotro.api.model.response.MarketplacesUpdateResponse;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.MarketplaceListingResponse;
import com.galrotro.api.model.sales.MarketplaceListingsResponse;
import com.galrotro.api.model.sales.PreTransferInfo;
import com.galrotro.api.model.sales.PreTransferInfoResponse;
import com.galrotro.api.model.sales.PrelistInfo;
import com.galrotro.api.model.sales.PrelistInfoResponse;
import com.galrotro.api.model.sales.PricingStrategy;
import com.galrotro.api.model.sales.PricingStrategyRequest;
import com.galrotro.api.model.sales.PricingStrategyResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class MarketplaceControllerImpl implements MarketplaceController {

    /**
     * The log tag is built from the interface name, not this class; initialize appends a suffix
     * per stream so each stream's log lines can be told apart.
     */
    private static final String TAG = MarketplaceController.class.getSimpleName();
    private Logger logger;
    private MarketplaceNotifier marketplaceNotifier;
    private MarketingMessageRouter messagingRouter;
    private NetworkStatusService networkStatus;
    private RxSchedulerFactory rxSchedulerFactory;
    private CoreGalroTroApi coreGalroTroApi;
    /**
     * Shared refresh hook: every push stream in initialize and every write method calls update on
     * it, while the read methods listings, prelistInfo and preTransferInfo do not.
     */
    private DayOfEventUpdateNotifier ticketUpdateNotifier;

    public MarketplaceControllerImpl(
            Logger logger,
            MarketplaceNotifier marketplaceNotifier,
            MarketingMessageRouter messagingRouter,
            NetworkStatusService networkStatus,
            RxSchedulerFactory rxSchedulerFactory,
            CoreGalroTroApi coreGalroTroApi,
            DayOfEventUpdateNotifier ticketUpdateNotifier) {
        this.logger = logger;
        this.marketplaceNotifier = marketplaceNotifier;
        this.messagingRouter = messagingRouter;
        this.networkStatus = networkStatus;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.coreGalroTroApi = coreGalroTroApi;
        this.ticketUpdateNotifier = ticketUpdateNotifier;
    }

    /**
     * Each call subscribes four streams with EmptySubscriber and keeps no Subscription, so they
     * stay live while the router emits; a second call adds another four, doubling refreshes and
     * notifications.
     */
    @Override public void initialize(Application application) {
        // The message carries only the sale id, so the sale itself is fetched before anything is
        // published.
        messagingRouter.observeMarketplaceSales()
                .map(new Func1<MessageMarketplaceSale, String>() {
                    @Override public String call(MessageMarketplaceSale messageMarketplaceSale) {
                        return messageMarketplaceSale.marketplaceSaleId;
                    }
                })
                .compose(new RxLoggerTransformer<String>(TAG + "Sale", logger))
                .observeOn(rxSchedulerFactory.api())
                .flatMap(s -> coreGalroTroApi.marketplaceSale(s).toObservable()
                        .onErrorResumeNext(Observable.empty()))
                .map(r -> r.getSale())
                .doOnNext(marketplaceNotifier::publishMarketplaceSaleNotification)
                .map(s -> s.getEvent().id)
                .doOnNext(o -> ticketUpdateNotifier.update())
                .subscribe(new EmptySubscriber<Long>());

        // Create, close and update messages need no fetch: each one triggers a refresh before it
        // is logged, on whatever thread the router emits.
        messagingRouter.observeListingCreates()
                .doOnNext(o -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<MessageListingCreated>(TAG + "Create", logger))
                .subscribe(new EmptySubscriber<MessageListingCreated>());

        messagingRouter.observeListingCloses()
                .doOnNext(o -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<MessageListingClosed>(TAG + "Close", logger))
                .subscribe(new EmptySubscriber<MessageListingClosed>());

        messagingRouter.observeListingUpdates()
                .doOnNext(o -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<MessageListingUpdated>(TAG + "Updated", logger))
                .subscribe(new EmptySubscriber<MessageListingUpdated>());
    }

    /**
     * No request is made until the result is subscribed, because the API call sits inside the
     * flatMap lambda that runs on each emitted network status.
     */
    @Override public Observable<List<MarketplaceListing>> listings(int perPage, int page) {
        return connectedNetworkWithTimeout()
                .flatMap((Func1<NetworkStatus, Observable<MarketplaceListingsResponse>>) networkStatus ->
                        coreGalroTroApi.marketplaceListings(perPage, page).toObservable())
                .map(r -> r.getListings())
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Fetches pre-listing figures for a proposed listing; all arguments go to the API as given and
     * the response field is read directly.
     */
    @Override public Observable<PrelistInfo> prelistInfo(String ticketGroupId,
            Integer quantity,
            BigDecimal price,
            String listingId,
            String payoutMethodId) {
        return connectedNetworkWithTimeout()
                .flatMap((Func1<NetworkStatus, Observable<PrelistInfoResponse>>) networkStatus ->
                        coreGalroTroApi.prelistInfo(ticketGroupId, quantity, price, listingId, payoutMethodId).toObservable())
                .map(r -> r.prelistInfo)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Read-only like listings, so no ticket refresh is triggered.
     */
    @Override public Observable<PreTransferInfo> preTransferInfo(String ticketGroupId, int quantity) {
        return connectedNetworkWithTimeout()
                .flatMap((Func1<NetworkStatus, Observable<PreTransferInfoResponse>>) networkStatus ->
                        coreGalroTroApi.preTransferInfo(ticketGroupId, quantity).toObservable())
                .map(r -> r.getPreTransferInfo())
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * doOnNext refreshes only after a listing is emitted, so a failed create triggers no refresh,
     * unlike the other write methods, which use doOnTerminate.
     */
    @Override public Observable<MarketplaceListing> createListing(MarketplaceListingRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap((Func1<NetworkStatus, Observable<MarketplaceListingResponse>>) networkStatus ->
                        coreGalroTroApi.createMarketplaceListing(request).toObservable())
                .map(r -> r.getListing())
                .doOnNext(r -> ticketUpdateNotifier.update())
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * doOnTerminate refreshes on both completion and error but not on early unsubscribe; it runs
     * before the result is moved to the main scheduler, so the refresh can start before the
     * subscriber sees the pricing.
     */
    @Override public Observable<PricingStrategy> changeListingPricing(String marketplaceListingId, PricingStrategyRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap((Func1<NetworkStatus, Observable<PricingStrategyResponse>>) networkStatus ->
                        coreGalroTroApi.changeMarketplaceListingPricing(marketplaceListingId, request).toObservable())
                .map(r -> r.getPricingStrategy())
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Same termination refresh as changeListingPricing; emits the listing as the API reports it
     * after closing.
     */
    @Override public Observable<MarketplaceListing> closeListing(String marketplaceListingId) {
        return connectedNetworkWithTimeout()
                .flatMap((Func1<NetworkStatus, Observable<MarketplaceListingResponse>>) networkStatus ->
                        coreGalroTroApi.closeMarketplaceListing(marketplaceListingId).toObservable())
                .map(r -> r.getListing())
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * The whole response is returned without unwrapping, unlike the other request methods.
     */
    @Override public Observable<MarketplacesUpdateResponse> updateListingMarketplaces(
            String marketplaceListingId,
            MarketplacesUpdateRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap((Func1<NetworkStatus, Observable<MarketplacesUpdateResponse>>) networkStatus ->
                        coreGalroTroApi.updateMarketplacesForListing(marketplaceListingId, request).toObservable())
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Passes a five-second limit to connectedWithTimeout and converts the result with toV1 and
     * then to an Observable so it can head each request chain; every request method builds a fresh
     * one per call.
     */
    private Observable<NetworkStatus> connectedNetworkWithTimeout() {
        return KotlinRxUtilsKt.toV1(networkStatus.connectedWithTimeout(5L, TimeUnit.SECONDS))
                .toObservable();
    }
}
