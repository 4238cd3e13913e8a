/*
 * Produces user suggestions from the API once the network status stream emits. It requests
 * suggestions for the query and lists friends ahead of strangers. Null entries are dropped, and
 * each remaining entry is wrapped in a GalroTroUserViewModel. The request runs on the api
 * scheduler, and the collected list is delivered on the main scheduler.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.transfer.UserViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Suggests GalroTro users through the API, waiting at most five seconds for connectivity first.
 */
public class GalroTroUserAutocomplete implements UserAutocomplete {
    private static final long TIMEOUT_DURATION = 5;
    private static final TimeUnit TIMEOUT_UNITS = TimeUnit.SECONDS;

    final CoreGalroTroApi api;
    final RxSchedulerFactory rxSched;
    final NetworkStatusService networkStatus;

    GalroTroUserAutocomplete(CoreGalroTroApi api, RxSchedulerFactory rxSched, NetworkStatusService networkStatus) {
        this.api = api;
        this.rxSched = rxSched;
        this.networkStatus = networkStatus;
    }

    @Override public Observable<List<UserViewModel>> lookup(final String query) {
        // toV1 converts the connectivity stream into an RxJava 1 Observable so the operators below
        // can chain on it. observeOn before flatMap means userSuggestions is subscribed on the api
        // scheduler. Each item from the connectivity stream triggers one request. If that stream
        // completes without emitting, toList yields an empty list.
        return KotlinRxUtilsKt.toV1(networkStatus
                .connectedWithTimeout(TIMEOUT_DURATION, TIMEOUT_UNITS)
                .toObservable())
                .observeOn(rxSched.api())
                .flatMap(it -> api.userSuggestions(query).toObservable())
                .map(it -> it.getSuggestions())
                .flatMap(it -> Observable
                        .from(it.getFriends())
                        .concatWith(Observable.from(it.getStrangers())))
                .filter(it -> it != null)
                .map(GalroTroUserViewModel::new)
                .cast(UserViewModel.class)
                .toList()
                .observeOn(rxSched.main());
    }

}
