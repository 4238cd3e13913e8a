package com.galrotro.android.rx;

import com.galrotro.api.model.request.RequestState;

import rx.Observable;

/**
 * An interface for an object represents a single round of retrieval for a set of data.
 *
 * {@link #requestState()} should be an Observable that will notify all interested parties of the different states that are
 * used to represent the outcome of the requests.
 *
 * {@link #result()} should observable which will contain the fruit of the {@link #execute()} if it was successful.
 *
 * {@link #errors()} should observable which will contain the error from the {@link #execute()} if it was unsuccessful
 *
 * The request may be tried multiple times and if it is triggered while a previous instance of the observable is still executing
 * then any currently executing instances should be dropped and the new instance invoked instead.
 *
 * The requestState should follow the pattern of:
 *
 *  - {@link RequestState#PENDING}- when the request has been made but has not been dispatched external control.
 *  - {@link RequestState#IN_FLIGHT} - when {@link #execute()} has been called and results are currently being fetched
 *  - {@link RequestState#COMPLETE} - representing that the request data has been retrieved and is available on the result observable
 *  - {@link RequestState#ERROR} - represents the case when the result of the request was an error.
 */
@Deprecated
public interface Request<T> {
    /**
     * Executes the simple request for the progress value. If this is triggered while the successive request is executing, then
     * the first request will be cancelled and execute will queue up a new request.
     */
    void execute();

    /**
     * An observable on which the return value from the {@link #execute()} method will be returned.  This data will be latched, so
     * if last successful value of {@link #execute()} will be sent to all new subscribers.  Subsequent calls to {@link #execute()} that
     * generate new data, will push those new values to all subscribers.
     *
     * <pre>
     *     var request = RequestImpl(observable, requestScheduler, RxScheduler)
     *     request.execute()
     *     request.result().subscribe { "Received [$it]" }
     *     //should immediately print "Received [previousValue]" if a previous value exists
     *     //should once the request has executed print the value that came back
     *
     * </pre>
     */
    Observable<T> result();

    /**
     *  An observable which will contain the errors of all requests. if a model cares specifically about an error
     *  that *it* generated, then the calling model must filter the errors. *
     */
    Observable<Throwable> errors();

    /**
     * Represents the state that a given request is in.  Anyone calling make should look at the state to understand
     * what the current status of the request is.
     */
    Observable<RequestState> requestState();

    /**
     * Indicates if a result is available.
     */
    boolean hasResult();

}
