package com.galrotro.android.rx;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.api.model.request.RequestState;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * A generic implementation of the {@link Request} interface that can be used by any class.
 */
@Deprecated
public class RequestImpl<T> implements Request<T> {
    /**
     * Resubscribed on every execute(), so it must be cold for each run to fetch again.
     */
    private final Single<T> source;

    private final Scheduler requestScheduler;

    private final Scheduler publishScheduler;

    /**
     * Each emission starts a new run; the timestamp value itself is not used downstream.
     */
    private final PublishRelay<Long> trigger = PublishRelay.<Long>create();

    private final BehaviorRelay<T> result = BehaviorRelay.<T>create();

    /**
     * Written from the request scheduler; initPublishers() moves values to result on
     * publishScheduler.
     */
    private final BehaviorRelay<T> resultPublisher = BehaviorRelay.<T>create();

    private final BehaviorRelay<Throwable> errors = BehaviorRelay.<Throwable>create();

    private final BehaviorRelay<Throwable> errorsPublisher = BehaviorRelay.<Throwable>create();

    /**
     * Starts as NONE so subscribers always get a state, even before any execute().
     */
    private final BehaviorRelay<RequestState> requestState = BehaviorRelay.<RequestState>create(RequestState.NONE);

    /**
     * All state changes go through here so observers only ever see them on publishScheduler.
     */
    private final BehaviorRelay<RequestState> requestStatePublisher = BehaviorRelay.<RequestState>create();

    public RequestImpl(
        final Single<T> source,
        final Scheduler requestScheduler,
        final Scheduler publishScheduler) {
        this.source = source;
        this.requestScheduler = requestScheduler;
        this.publishScheduler = publishScheduler;

        initPublishers();
        initStream();
    }

    /**
     * Must run before initStream(), or states emitted by the first run would miss the public
     * relays.
     */
    private void initPublishers() {
        // Buffering keeps every state change in order when publishScheduler is slower than the
        // request scheduler.
        requestStatePublisher.onBackpressureBuffer()
            .observeOn(publishScheduler)
            .subscribe(requestState);

        errorsPublisher.onBackpressureBuffer()
            .observeOn(publishScheduler)
            .subscribe(errors);

        resultPublisher.onBackpressureBuffer()
            .observeOn(publishScheduler)
            .subscribe(result);
    }

    /**
     * Executes the simple request for the progress value. If this is triggered while the successive request is executing, then
     * the first request will be cancelled and execute will queue up a new request.
     */
    @Override
    public void execute() {
        // Only the call matters; each call cancels any run still in progress through switchMap.
        trigger.call(System.currentTimeMillis());
    }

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
    @Override
    public Observable<T> result() {
        return result.asObservable();
    }

    /**
     * An observable which will contain the errors of all requests. if a model cares specifically about an error
     * that *it* generated, then the calling model must filter the errors.*
     */
    @Override
    public Observable<Throwable> errors() {
        return errors.asObservable();
    }

    /**
     * Represents the state that a given request is in.  Anyone calling make should look at the state to understand
     * what the current status of the request is.
     */
    @Override
    public Observable<RequestState> requestState() {
        return requestState.asObservable();
    }

    private void initStream() {
        trigger
            //switchMap drops all the current streams, don't kill it.
            .switchMap((Long time) -> {

                return Observable.just(time)
                    // If an execute request is dropped because of the switchMap in this stream, the switchMap will cause
                    // the RequestState to maintain PENDING instead of dropping back to null in the case where the stream
                    // is cancelled at the outer observable of the switchMap,
                    .doOnNext((Long t) -> requestStatePublisher.call(RequestState.PENDING))

                    //drop the in flight calls when this occurs. since the request state occurs before this, drops that occur
                    //at this call will not null the request state
                    .onBackpressureLatest()

                    //align to the scheduler. always drop the the request has started flight
                    .observeOn(requestScheduler)
                    .doOnNext(t -> requestStatePublisher.call(RequestState.IN_FLIGHT))

                    .flatMap(t ->
                        //if I drop then we will never get a complete method from this (which is fine)
                        source
                            .toObservable()
                            .doOnNext((T o) -> requestStatePublisher.call(RequestState.COMPLETE)) // if we error here, then the drop below will do the work
                            .doOnError((Throwable e) -> {
                                // State goes to ERROR before the error is published, so error
                                // observers already see ERROR as the current state.
                                requestStatePublisher.call(RequestState.ERROR);
                                errorsPublisher.call(e);
                            })
                            //it should *never* be allowed to outgrow this, once we have toggled the request state, so we
                            //should kill the exception here
                            .onErrorResumeNext(Observable.empty())
                    );

            })
            .doOnNext(resultPublisher)
            .subscribe()
            ;
    }

    @Override
    public boolean hasResult() {
        // True once any run has succeeded, even if a later run failed.
        return result.hasValue();
    }
}
