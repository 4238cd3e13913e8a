/*
 * Triggers a reload and blocks the calling thread until a network stream and a storage stream each
 * emit their next result, then returns the two as a pair. Each source is connected before the
 * reload runs, narrowed to one item and cut short by the lifecycle stream. The two are zipped
 * under a timeout, and every connection is disposed on exit.
 */
@file:JvmName("MyTicketsFetchWorkerKt")

package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

/**
 *
 * Take the network fetch stream, and perfectly wait on both the network stream, and the storage stream
 * for the next "done" state.
 *
 */
fun performFetch(
    networkInput: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>,
    storageInput: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>,
    lifecycle: Observable<Unit>,
    timeoutLength: Long = 25L,
    timeoutUnit: TimeUnit = TimeUnit.SECONDS,
    reloadDelegate: () -> Unit
): Pair<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>, BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
    val connections = CompositeDisposable()

    val waitForApi = networkInput
        .skip(1) // Skip the initial input
        .filter {
            // Only Complete and NoMoreNext count as done. Error states do not, so a failed load
            // leaves this waiting until the timeout.
            return@filter when (it.state) {
                is MyTicketsBuzzfeedState.None -> false
                is MyTicketsBuzzfeedState.Loading -> false
                is MyTicketsBuzzfeedState.Complete -> true
                is MyTicketsBuzzfeedState.ErrorReloading -> false
                is MyTicketsBuzzfeedState.ErrorLoadingMore -> false
                is MyTicketsBuzzfeedState.NoMoreNext -> true
                null -> false
            }
        }
        .publish().autoConnect(0) { connections.add(it) }
        .firstOrError() // Request just the next "done" state
        .toObservable()
        .takeUntil(lifecycle)

    val waitForDatabase = storageInput
        .skip(1) // Skip the initial input
        .publish().autoConnect(0) { connections.add(it) }
        .firstOrError() // Request just the next output
        .toObservable()
        .takeUntil(lifecycle)

    // This runs after autoConnect(0) has already connected both sources, so skip(1) counts from
    // that connection rather than from the later subscription by zip.
    reloadDelegate.invoke()

    return try {
        // The zip emits once both sides have one item. If lifecycle emits first, the zip completes
        // empty and blockingFirst throws NoSuchElementException. If nothing arrives within 25
        // seconds by default, it throws TimeoutException.
        Observables.zip(
            waitForApi,
            waitForDatabase
        )
            .takeUntil(lifecycle)
            .timeout(timeoutLength, timeoutUnit)
            .blockingFirst()
    } finally {
        // autoConnect never disconnects when its subscribers go away, so this call is what
        // releases the upstream subscriptions on success, timeout or error.
        connections.dispose()
    }
}
