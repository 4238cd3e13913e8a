package com.galrotro.android.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.observables.ConnectableObservable;

@Deprecated
public final class RequestHelper {
    /**
     * Starts the request and returns its first result or first error, whichever comes first.
     */
    public static <T> Observable<T> toObservable(Request<T> request) {
        // errors() and result() replay their last value on subscribe; they are subscribed before
        // the run starts and that replay is skipped, so only this run's outcome is returned.
        final AtomicBoolean started = new AtomicBoolean();
        final ConnectableObservable<T> outcome = request.result().filter(value -> started.get()).take(1)
            .ambWith(request.errors().filter(error -> started.get()).take(1).flatMap(Observable::error)).replay();
        outcome.connect();
        started.set(true);
        request.execute();

        return outcome;
    }

    private RequestHelper() {
        throw new AssertionError("No Instances.");
    }
}
