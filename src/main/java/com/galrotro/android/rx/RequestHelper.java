package com.galrotro.android.rx;

import rx.Observable;

@Deprecated
public final class RequestHelper {
    /**
     * Starts the request and returns its first result or first error, whichever comes first.
     */
    public static <T> Observable<T> toObservable(Request<T> request) {
        request.execute();

        // errors() and result() replay their last value, so a value from an earlier run can win
        // here.
        return request.result().take(1).ambWith(request.errors().take(1).flatMap(Observable::error));
    }

    private RequestHelper() {
        throw new AssertionError("No Instances.");
    }
}
