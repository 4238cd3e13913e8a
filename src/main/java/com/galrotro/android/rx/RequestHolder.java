package com.galrotro.android.rx;

import com.galrotro.api.model.request.RequestState;

import rx.Observable;

/**
 * A simple holder that centralizes the three common observable from a request
 * into a simple interface.
 */
@Deprecated
public class RequestHolder<T> {
    /**
     * Observables are captured once here, so the fields stay the same instances for the life of
     * the holder.
     */
    private final Request<T> request;

    public final Observable<T> result;

    public final Observable<Throwable> errors;

    public final Observable<RequestState> requestState;


    /**
     * The holder exposes the request's streams but never calls execute().
     */
    public RequestHolder(Request<T> request) {
        this.request = request;
        result = request.result();
        errors = request.errors();
        requestState = request.requestState();
    }

    public boolean hasResult() {
        return request.hasResult();
    }
}
