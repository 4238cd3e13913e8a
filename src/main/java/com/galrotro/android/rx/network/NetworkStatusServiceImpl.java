/*
 * Turns connectivity broadcasts into NetworkStatus values and offers one-shot queries over them.
 * Each item from the injected broadcast observable is mapped by reading the ConnectivityManager's
 * active network at that moment, so the broadcast's own payload is ignored. currentStatus,
 * connected and connectedWithTimeout are all built on statusUpdates, so none of them emits until
 * the broadcast observable emits at least once.
 */
package com.galrotro.android.rx.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public class NetworkStatusServiceImpl implements NetworkStatusService {

    private ConnectivityManager connectivityManager;
    private RxSchedulerFactory2 rxSchedulerFactory;
    private Observable<BroadcastObservable.Broadcast> connectivityBroadcastObservable;

    public NetworkStatusServiceImpl(
        ConnectivityManager connectivityManager,
        RxSchedulerFactory2 rxSchedulerFactory,
        Observable<BroadcastObservable.Broadcast> connectivityBroadcastObservable
    ) {
        this.connectivityManager = connectivityManager;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.connectivityBroadcastObservable = connectivityBroadcastObservable;
    }

    /**
     * Reads the active network afresh on each call; when there is no active network, the initial
     * defaults are returned, meaning not connected and not Wi-Fi.
     */
    private NetworkStatus getCurrentStatus() {
        String type = "";
        boolean isConnected = false;
        boolean isWifi = false;

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            type = activeNetwork.getTypeName();
            isConnected = activeNetwork.isConnected();
            // WiMAX is counted as Wi-Fi, so a network of either type reports isWifi as true.
            isWifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                     activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX;
        }

        return new NetworkStatus(type, isConnected, isWifi);
    }

    @Override
    public Single<NetworkStatus> currentStatus() {
        // Waits for the first broadcast; if the broadcast stream completes without emitting, the
        // Single fails with NoSuchElementException.
        return statusUpdates().firstOrError();
    }

    @Override
    public Single<NetworkStatus> connected() {
        // A first status that is not connected is filtered to empty, which subscribes to
        // statusUpdates again and succeeds with the first status that reports connected.
        return currentStatus()
            .filter(NetworkStatus::isConnected)
            .switchIfEmpty(statusUpdates()
                .filter(NetworkStatus::isConnected)
                .firstOrError()
            );
    }

    @Override
    public Observable<NetworkStatus> statusUpdates() {
        return connectivityBroadcastObservable.map(v -> getCurrentStatus());
    }

    @Override
    public Single<NetworkStatus> connectedWithTimeout(long amount, TimeUnit unit) {
        // The timeout is counted on the computation scheduler, and the observeOn after it delivers
        // both the connected status and a timeout error on the api scheduler.
        return connected()
            .timeout(amount, unit, rxSchedulerFactory.computation())
            .observeOn(rxSchedulerFactory.api());
    }

}
