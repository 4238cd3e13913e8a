/*
 * Extension helpers that convert Observables, Singles, Completables, Subscriptions and Schedulers
 * between RxJava 1 and RxJava 2 through RxJavaInterop, plus small operators for nullable values,
 * Arrow Option and Either, BehaviorRelay state, previous-value pairing and conditional debug
 * logging. Each helper stands alone, and none of them holds shared state. The nullable helpers
 * turn null into a fallback, an Either or an Option value when crossing into RxJava 2, and turn
 * Option back into nullable values when returning to RxJava 1.
 */
package com.galrotro.android.rx.util

import android.util.Log
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.Logger
import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.util.concurrent.Executors
import rx.Observable
import rx.schedulers.Schedulers

fun <T : Any> Observable<T?>.notNull(): Observable<T> = filter { it != null }.map { it!! }

fun <T> rx.Observable<T>.toV2(): io.reactivex.Observable<T> = RxJavaInterop.toV2Observable(this)

fun <T> rx.Single<T>.toV2(): io.reactivex.Single<T> = RxJavaInterop.toV2Single(this)

fun rx.Completable.toV2(): io.reactivex.Completable = RxJavaInterop.toV2Completable(this)

/**
 * RxJava 2 does not accept null emissions, so every null is replaced with fallback before the
 * conversion.
 */
fun <T> rx.Observable<out T?>.safeToV2(fallback: T): io.reactivex.Observable<T> {
    return this
        .map { it ?: fallback }
        .toV2()
}

fun rx.Subscription.toV2(): io.reactivex.disposables.Disposable = RxJavaInterop.toV2Disposable(this)

/**
 * The MISSING strategy adds no buffering or dropping, so a slow RxJava 1 consumer is handed items
 * as fast as they arrive.
 */
fun <T : Any> io.reactivex.Observable<T>.toV1(): rx.Observable<T> = RxJavaInterop.toV1Observable(this, io.reactivex.BackpressureStrategy.MISSING)

fun <T : Any> io.reactivex.Observable<Option<T>>.toNullableV1(): rx.Observable<T?> {
    return this
        .toV1()
        .map { it.orNull() }
}

fun <T : Any> io.reactivex.Single<T>.toV1(): rx.Single<T> = RxJavaInterop.toV1Single(this)

fun <T : Any> io.reactivex.Single<Option<T>>.toNullableV1(): rx.Single<T?> {
    return this
        .toV1()
        .map { it.orNull() }
}


fun io.reactivex.Completable.toV1(): rx.Completable = RxJavaInterop.toV1Completable(this)

fun io.reactivex.Scheduler.toV1(): rx.Scheduler = RxJavaInterop.toV1Scheduler(this)

fun rx.Scheduler.toV2(): io.reactivex.Scheduler = RxJavaInterop.toV2Scheduler(this)

fun <T> BehaviorRelay<T>.setOrUpdateValue(o: T, update: (T) -> T): Unit {
    // Before any value exists, o is emitted unchanged; after that, update receives the current
    // value and its result is emitted.
    val newValue = if (!this.hasValue()) o else update(this.value!!)
    this.call(newValue)
}

fun <T> BehaviorRelay<T>.skipCachedItem(): Observable<T> {
    // hasValue is checked when this is called, not at subscription. With no cached value, skip(1)
    // would drop the first real emission.
    return if (!this.hasValue()) this else this.skip(1)
}

fun <T1, T2> Observable<out T1>.combineLatest(o2: Observable<out T2>): Observable<Pair<T1, T2>> {
    return Observable.combineLatest(this, o2, { t1: T1, t2: T2 -> t1 to t2 })
}

fun <T> Observable<T>.debugLogEach(tag: String, logger: Logger, message: (T) -> String): Observable<T> {
    // Loggability is checked once, when the chain is built, so changing the log level later has no
    // effect on it.
    return if (logger.isLoggable(Log.DEBUG)) {
        doOnNext { value -> logger.d(tag, message(value)) }
    } else {
        this
    }
}

fun <T> Observable<T>.withPrevious(): Observable<Pair<T?, T?>> {
    // scan emits the seed first. For a, b, c the output is (null,null), (a,null), (b,a), (c,b),
    // with the newest value on the left.
    return this.scan(null to null) { acc: Pair<T?, T?>, value: T -> value to acc.first }
}

fun <T : Any> Observable<Option<T>>.filterSome(): Observable<T> {
    return this.ofType<Some<T>>().map { it.t }
}

inline fun <reified R: Any> Observable<*>.ofType() : Observable<R> = this.ofType(R::class.java)

fun rx1singleThreadedScheduler(name: String): rx.Scheduler {
    val backingExecutor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, name) }
    return Schedulers.from(backingExecutor)
}

fun <T : Any, F> rx.Single<T?>.nullableToEither(fallback: F): rx.Single<Either<F, T>> {
    // A null becomes Left(fallback) and any other value becomes Right(value).
    return this.map { it?.right() ?: fallback.left() }
}

fun <T : Any, F> Observable<T?>.nullableToEither(fallback: F): Observable<Either<F, T>> {
    return this.map { it?.right() ?: fallback.left() }
}
