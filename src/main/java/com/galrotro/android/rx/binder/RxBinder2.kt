/*
 * Keeps the results of Observables alive across pauses. Each bound upstream is fed into a
 * ReplaySubject stored in boundRequests under an integer id, and that id is handed to a
 * StateCallback. bind subscribes to the upstream at once and returns the subject, cut off when the
 * PauseStateProvider emits PAUSED. rebind later looks the subject up by id and replays it, or
 * falls back to the fresh input when the id is gone. On termination the entry is unbound, while
 * unsubscribe also disposes the upstream; every bind, unbind and lost callback is reported to the
 * BinderTracker.
 */
package com.galrotro.android.rx.binder

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.rx.RxUtils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.ReplaySubject

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

@Deprecated("Use a Presenter/ViewModel that is not tied to application lifecycle")
class RxBinder2(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val tracker: BinderTracker
) {

    @Suppress("ObjectLiteralToLambda")
    interface BinderTracker {
        fun onBind(id: Int)
        fun onUnbind(id: Int)
        fun onStateCallbackLost(id: Int)

        companion object {
            val NOOP = object : BinderTracker {
                override fun onBind(id: Int) { /* no-op */ }
                override fun onUnbind(id: Int) { /* no-op */ }
                override fun onStateCallbackLost(id: Int) { /* no-op */ }
            }
        }
    }

    /**
     * Carries the id of one bound request; id is ID_NONE when nothing is bound, idAvailable sets
     * it before notifying the subclass, and complete resets it before notifying.
     */
    abstract class StateCallback {
        companion object {
            const val ID_NONE = -1
        }

        @JvmField
        var id = ID_NONE

        fun idAvailable(id: Int) {
            this.id = id
            onIdAvailable(id)
        }

        fun complete() {
            id = ID_NONE
            onComplete()
        }

        abstract fun onComplete()

        abstract fun onIdAvailable(id: Int)
    }

    /**
     * Call this inside the Activity/Fragment/Etc to hold the id.
     */
    class StateCallbackIdHolder : StateCallback, Parcelable {
        override fun onComplete() { // NO-OP
        }

        override fun onIdAvailable(id: Int) { // If in a Fragment this would be the place to call:
            // fragment.setArguments()... etc
        }

        /**
         * Only the id is written, so a holder rebuilt through CREATOR carries exactly the id that
         * rebind needs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }

        override fun describeContents(): Int = 0

        private constructor(parcel: Parcel) {
            id = parcel.readInt()
        }

        constructor()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StateCallbackIdHolder> = object : Parcelable.Creator<StateCallbackIdHolder> {
                override fun createFromParcel(source: Parcel): StateCallbackIdHolder? {
                    return StateCallbackIdHolder(source)
                }

                override fun newArray(size: Int): Array<StateCallbackIdHolder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Ids come from incrementAndGet starting at 0, so the first bind gets 1 and the second gets 2,
     * never colliding with ID_NONE.
     */
    val currentId = AtomicInteger(0)

    val nextRequestId: Int
        get() = currentId.incrementAndGet()

    /**
     * Each id maps to its replay subject and a holder for the upstream Disposable; entries are
     * added by bind and removed only through unbind.
     */
    val boundRequests: MutableMap<Int, Pair<ReplaySubject<*>, AtomicReference<Disposable>>> =
        ConcurrentHashMap()

    /**
     * Allows for a specific request  to be rebound once it has been freed
     * by calling [unbind].
     *
     * Observables are bound to this binder via [bind].
     *
     * @return An ObservableTransformer<T, T> that allows for rebinding the Observable on pause
     */
    fun <T> bind(
        stateProvider: PauseStateProvider,
        stateCallback: StateCallback
    ): ObservableTransformer<T, T> {
        return bind(nextRequestId, stateProvider, stateCallback)
    }

    /**
     * Rebinds an Observable, or falls back to the original Observable passed in
     */
    fun <T> rebind(
        id: Int,
        stateProvider: PauseStateProvider,
        stateCallback: StateCallback
    ): ObservableTransformer<T, T> {
        // An unknown id yields an error Observable carrying RequestNotFoundException rather than a
        // throw; RebindTransformer relies on that to fall back to its input.
        val previouslyBoundObservable: Observable<T> = getCachedObservable(id)
        return RebindTransformer(
            id,
            previouslyBoundObservable,
            stateProvider,
            stateCallback,
            this
        )
    }

    /**
     * @return An ObservableTransformer<T, T> that allows for rebinding the Observable on pause
     */
    fun <T> bind(
        id: Int,
        stateProvider: PauseStateProvider,
        stateCallback: StateCallback
    ): ObservableTransformer<T, T> {
        // The entry is stored before idAvailable, so the callback never sees an id whose entry is
        // missing; binding an id that is already present overwrites its entry.
        tracker.onBind(id)
        @Suppress("UNCHECKED_CAST")
        val replaySubject: ReplaySubject<T> = ReplaySubject.create()
        val entry = replaySubject to AtomicReference<Disposable>()
        boundRequests[id] = entry
        stateCallback.idAvailable(id)

        return BindingTransformer(
            id,
            stateProvider,
            replaySubject,
            this,
            stateCallback,
            entry.second
        )
    }

    fun <T> getCachedObservable(id: Int): Observable<T> {
        // A missing entry is reported as an error stream, so callers always receive an Observable.
        val pair = boundRequests[id] ?: return Observable.error(RequestNotFoundException(id))

        return when (val second = pair.first) {
            null -> Observable.error(RequestNotFoundException(id))
            else -> @Suppress("UNCHECKED_CAST")
            (second as? Observable<T>) ?: Observable.error(IllegalArgumentException("Observable $second for id $id didn't match desired type"))
        }
    }

    /**
     * Unbinds the given Observable from this binder.
     *
     * If the same Observable is bound again after terminating,
     * the Observable will be re-executed.
     */
    fun unbind(stateCallback: StateCallback) {
        // Removes the entry but does not dispose the upstream subscription, then resets the
        // callback id to ID_NONE.
        unbind(stateCallback.id)
        stateCallback.complete()
    }

    /**
     * Cannot unbind :(
     */
    fun onStateCallbackLost(id: Int) {
        // Used when the weakly held StateCallback has been collected, so only the raw id is left
        // to unbind.
        tracker.onStateCallbackLost(id)
        unbind(id)
    }

    fun unbind(id: Int) {
        tracker.onUnbind(id)
        // After removal, getCachedObservable for this id returns RequestNotFoundException.
        boundRequests.remove(id)
    }

    @Deprecated("")
    fun <T> schedule(): ObservableTransformer<T, T> {
        return ObservableTransformer { obs ->
            obs
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
        }
    }

    @Deprecated("")
    fun scheduleCompletable(): CompletableTransformer {
        return CompletableTransformer { obs ->
            obs
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
        }
    }

    fun unsubscribe(id: Int) {
        // The entry is read before unbind removes it, because its disposable is needed afterwards
        // to cancel the upstream.
        val pair = boundRequests[id]
        unbind(id)
        pair?.let { RxUtils.safeDispose(it.second.get()) }
    }

    fun unsubscribe(stateCallback: StateCallback) {
        unsubscribe(stateCallback.id)
        stateCallback.complete()
    }

    /**
     * Returns the scheduler used for observeOn; background returns the one used for subscribeOn.
     */
    fun main(): Scheduler {
        return observeScheduler
    }

    fun background(): Scheduler {
        return subscribeScheduler
    }

    internal class BindingTransformer<T>(
        private val id: Int,
        private val stateProvider: PauseStateProvider,
        private val replaySubject: ReplaySubject<T>,
        private val rxBinder: RxBinder2,
        stateCallback: StateCallback,
        private val subscriptionReference: AtomicReference<Disposable>
    ) : ObservableTransformer<T, T> {

        /**
         * Held weakly so that a bound transformer does not keep the callback's owner reachable.
         */
        private val stateCallback = WeakReference(stateCallback)

        override fun apply(observable: Observable<T>): Observable<T> {
            // We must hold this disposable so that we can cancel it later when unsubscribing
            subscriptionReference.set(observable.subscribe(
                { replaySubject.onNext(it) },
                { replaySubject.onError(it) },
                { replaySubject.onComplete() }
            ))

            // doOnTerminate sits before takeUntil, so a PAUSED signal completes only the
            // downstream. The entry and the upstream stay alive for rebind, and only a real
            // termination of the subject unbinds; that goes through the callback, or through
            // onStateCallbackLost if the callback was collected.
            return replaySubject
                .doOnTerminate {
                    stateCallback.get()
                        ?.let {
                            rxBinder.unbind(it)
                            stateCallback.clear()
                        }
                        ?: rxBinder.onStateCallbackLost(id)
                }
                .takeUntil(stateProvider.pauseState().filter { it == PauseState.PAUSED })
                .doOnDispose { stateCallback.clear() }
        }
    }

    internal class RebindTransformer<T>(
        private val id: Int,
        private val previouslyBoundObservable: Observable<T>,
        private val stateProvider: PauseStateProvider,
        stateCallback: StateCallback,
        private val rxBinder: RxBinder2
    ) : ObservableTransformer<T, T> {

        private val stateCallback = WeakReference(stateCallback)

        override fun apply(input: Observable<T>): Observable<T> {
            // Replays the cached subject from the start; only RequestNotFoundException switches to
            // the fresh input, and any other error, including a type mismatch, is passed on.
            return previouslyBoundObservable
                .onErrorResumeNext(Function<Throwable, ObservableSource<out T>> { t ->
                    if (t is RequestNotFoundException) input else Observable.error(t)
                })
                .doOnTerminate {
                    stateCallback.get()
                        ?.let {
                            rxBinder.unbind(it)
                            stateCallback.clear()
                        }
                        ?: rxBinder.onStateCallbackLost(id)
                }
                .takeUntil(stateProvider.pauseState().filter { it == PauseState.PAUSED })
                .doOnDispose { stateCallback.clear() }
        }
    }
}
