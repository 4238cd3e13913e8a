package com.galrotro.android.rx.util

import android.util.Log
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Quick way to zip your value with an extra value
 */
fun <T : Any, O : Any> Single<T>.pairWith(other: O): Single<Pair<T, O>> = map { it to other }

/**
 * Quick way to zip your value with an extra value
 */
fun <T : Any, O : Any> Observable<T>.pairWith(other: O): Observable<Pair<T, O>> = map { it to other }

/**
 * Allows call to Observable.ofType without having to specify explicit parameter type
 */
inline fun <reified R> Observable<*>.ofType(): Observable<R> = ofType(R::class.java)

/**
 * Type safe filter Observable.filterSome()
 */
fun <T> Observable<Option<T>>.filterSome(): Observable<T> =
    ofType<Some<T>>().map { it.t }

/**
 * Provide a way to either set the initial value for the relay if has none
 * or provide a way to update the already set value
 */
fun <T : Any> BehaviorRelay<T>.setOrUpdateValue(default: T, update: (T) -> T) {
    var result = default
    if (hasValue()) {
        // The non-null assertion relies on hasValue() being checked just before; a concurrent
        // write between the two may still change which value is updated.
        result = update(value!!)
    }

    accept(result)
}

/**
 * Adds one value of previous history.
 *
 * `[1,2,3,4].withPrevious() => [Pair(null, null), Pair(1, null), Pair(2, 1), Pair(3, 2), Pair(4, 3)]`
 */
fun <T : Any> Observable<T>.withPrevious(): Observable<Pair<T?, T?>> {
    // The seed emits first, so subscribers get (null, null) before any item; each step shifts the
    // last current value into the previous slot, e.g. after 2 then 3 the pair is (3, 2).
    return scan(Pair<T?, T?>(null, null)) { accumulator, t ->
        Pair(t, accumulator.first)
    }
}

/**
 * Update a BehaviourRelay state with a function that performs an transformation on the possible state before emitting
 * the result to the relay
 */
fun <T> BehaviorRelay<T>.update(updateFunc: (previous: T) -> T) {
    // Does nothing when the relay has no value yet, unlike setOrUpdateValue which falls back to a
    // default.
    value?.let { safeValue ->
        accept(updateFunc(safeValue))
    }
}

/**
 * Quick way to ignore the first returned value. Most useful when using BehaviorRelays
 */
fun <T> BehaviorRelay<T>.skipCachedItem(): Observable<T> {
    return if (hasValue()) {
        // Skips the replayed value only if one existed at call time; a value set later will be
        // delivered.
        skip(1)
    } else {
        this
    }
}

/**
 * Combine this Observable with another having each item in one source combined with the latest item in the other source.
 *
 * E.g.
 * ```
 * val mainRelay = PublishRelay.create<String>()
 * val extra = PublishRelay.create<Int>()
 *
 * mainRelay.combineLatest(extra).subscribe { println("item: $it") }
 *
 * mainRelay.accept("a")
 * extra.accept(1)
 * mainRelay.accept("b")
 * extra.accept(2)
 * ```
 * prints out
 * ```
 * item: (a, 1)
 * item: (b, 1)
 * item: (b, 2)
 * ```
 */
inline fun <reified T, reified O> Observable<T>.combineLatest(otherSource: Observable<O>): Observable<Pair<T, O>> {
    // Emits nothing until both sources have emitted at least once.
    return Observable.combineLatest(listOf(this, otherSource)) {
        // The casts are checked against the reified types at runtime, so a mismatched item throws
        // ClassCastException.
        Pair(it[0] as T, it[1] as O)
    }
}

/**
 * Transforms a Single "Absolute Success or Error"-world into a "Maybe a success, maybe an error"-world.
 */
fun <T : Any> Single<T>.toEither(): Single<Either<Throwable, T>> =
    map<Either<Throwable, T>> { it.right() }.onErrorReturn { it.left() }

/**
 * Scheduler backed by a single thread with the given name
 */
fun singleThreadedScheduler(name: String): Scheduler =
    Schedulers.from(Executors.newSingleThreadScheduledExecutor { runnable -> Thread(runnable, name) })


/**
 * True while at least one disposable is held; size() drops after clear() or dispose().
 */
fun CompositeDisposable.hasDisposables(): Boolean = size() > 0

/**
 * Observes on the scheduler, stops at the first event of the given source and disposes with the scope
 */
fun <T> Maybe<T>.smartDisposeForScope(
    maybeSource: MaybeSource<*>,
    scopeProvider: ScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): MaybeSubscribeProxy<T> =
    observeOn(scheduler)
        .takeUntil(maybeSource)
        .`as`(AutoDispose.autoDisposable(scopeProvider))


/**
 * Observes on the scheduler, stops at the first event of the given source and disposes with the scope
 */
fun <T> Observable<T>.smartDisposeForScope(
    observableSource: ObservableSource<*>,
    scopeProvider: ScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): ObservableSubscribeProxy<T> =
    observeOn(scheduler)
        .takeUntil(observableSource)
        .`as`(AutoDispose.autoDisposable(scopeProvider))

/**
 * Logs the lazy string only if logger can log
 */
fun <T> Observable<T>.debugLogEach(tag: String, logger: Logger, message: (T) -> String): Observable<T> {
    // The check happens once when the chain is built, so later changes to the log level are not
    // seen.
    return if (logger.isLoggable(Log.DEBUG)) {
        doOnNext {
            logger.d(tag, message(it))
        }
    } else this
}

/**
 * Folds each event wrapped in an [Option], using [ifEmpty] for None and [ifSome] for Some
 */
fun <T, R> Observable<Option<T>>.fold(ifEmpty: () -> R?, ifSome: (t: T) -> R?): Observable<R?> {
    return flatMapMaybe { optionOfT ->
        Maybe.fromCallable<R?> { optionOfT.fold(ifEmpty, ifSome) }
    }
}
