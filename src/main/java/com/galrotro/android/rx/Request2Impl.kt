/*
 * Runs the source Single on each execute() and replays the request state, last value and last
 * error to observers. initStream switches each trigger onto a run on requestScheduler that writes
 * into the *Publisher relays, and initPublishers forwards each of those to its public relay on
 * publishScheduler. Both chains are subscribed once in init and never disposed.
 */
package com.galrotro.android.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * This is an implementation of a [Request2]. See the [Request2] interface for documentation on the public methods
 *
 * @param <T> type of result we the request is expecting
 */
@Deprecated("Prefer using the Repository pattern instead of wrapping a Call with this")
class Request2Impl<T>(
    private val source: Single<T>,
    private val requestScheduler: Scheduler,
    private val publishScheduler: Scheduler
) : Request2<T> {

    private val trigger: PublishRelay<Long> = PublishRelay.create()
    private val result: BehaviorRelay<T> = BehaviorRelay.create()
    private val resultPublisher: BehaviorRelay<T> = BehaviorRelay.create()
    private val errors: BehaviorRelay<Throwable> = BehaviorRelay.create()
    private val errorsPublisher: BehaviorRelay<Throwable> = BehaviorRelay.create()
    /**
     * Seeded with NONE, so observers that subscribe before the first execute() see NONE at once.
     */
    private val requestState = BehaviorRelay.createDefault<RequestState>(RequestState.NONE)
    private val requestStatePublisher = BehaviorRelay.create<RequestState>()

    init {
        initPublishers()
        initStream()
    }

    private fun initPublishers() {
        requestStatePublisher.observeOn(publishScheduler).subscribe(requestState)
        errorsPublisher.observeOn(publishScheduler).subscribe(errors)
        resultPublisher.observeOn(publishScheduler).subscribe(result)
    }

    override fun execute() {
        trigger.accept(System.currentTimeMillis())
    }

    override fun result(): Observable<T> = result

    override fun errors(): Observable<Throwable>{
        return errors
    }

    override fun requestState(): Observable<RequestState> {
        return requestState
    }

    private fun initStream() {
        // switchMap disposes the previous run when execute() is called again, so that run
        // publishes nothing further. PENDING is emitted on the caller's thread, before observeOn
        // moves the rest onto requestScheduler.
        trigger.switchMap {
            Observable.just(it)
                .doOnNext { requestStatePublisher.accept(RequestState.PENDING) }
                .observeOn(requestScheduler)
                .doOnNext { requestStatePublisher.accept(RequestState.IN_FLIGHT) }
                .flatMap {
                    // An error is published and then replaced by an empty stream, so the trigger
                    // chain never terminates and later execute() calls still run.
                    source.toObservable()
                        .doOnNext { requestStatePublisher.accept(RequestState.COMPLETE) }
                        .doOnError {
                            requestStatePublisher.accept(RequestState.ERROR)
                            errorsPublisher.accept(it)
                        }
                        .onErrorResumeNext(Observable.empty())
                }
        }
            .doOnNext(resultPublisher)
            .subscribe()

    }

    override fun hasResult(): Boolean {
        return result.hasValue()
    }

}
