package com.galrotro.android.rx.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subjects.ReplaySubject;

/**
 * Keeps a map of replay subjects for easy retrieval of
 * long running, off the UI thread work.
 */
@Deprecated
@SuppressWarnings("unused")
public class RxBinder {

    /**
     * Receives id lifecycle events; called before the map is changed.
     */
    public interface BinderTracker {

        void onBind(int id);

        void onUnbind(int id);

        void onStateCallbackLost(int id);

        /**
         * Default tracker that ignores every event.
         */
        BinderTracker NOOP = new BinderTracker() {
            @Override
            public void onBind(int id) {
                // noop
            }

            @Override
            public void onUnbind(int id) {
                // noop
            }

            @Override
            public void onStateCallbackLost(int id) {
                // noop
            }
        };
    }

    /**
     * Helper class that can be Parcelized.
     * Useful for storing the id across orientation changes
     * (ie implement this once in a Fragment and the same instance
     * will be retrieved when re-created due to an orientation change)
     */
    public static class StateCallbackIdHolder extends StateCallback implements Parcelable {

        public StateCallbackIdHolder() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
        }

        private StateCallbackIdHolder(Parcel in) {
            id = in.readInt();
        }

        public static final Parcelable.Creator<StateCallbackIdHolder> CREATOR = new Parcelable.Creator<StateCallbackIdHolder>() {
            public StateCallbackIdHolder createFromParcel(Parcel source) {
                return new StateCallbackIdHolder(source);
            }

            public StateCallbackIdHolder[] newArray(int size) {
                return new StateCallbackIdHolder[size];
            }
        };

        @Override
        public void onIdAvailable(int id) {}

        @Override
        public void onComplete() {}
    }

    /**
     * Holds the id of the current binding, or ID_NONE (-1) when nothing is bound.
     */
    public abstract static class StateCallback {
        public static final int ID_NONE = -1;

        public int id = ID_NONE;

        /**
         * Sets the id before notifying, so onIdAvailable sees the new id in the field too.
         */
        protected void idAvailable(int id) {
            this.id = id;
            onIdAvailable(id);
        }

        /**
         * Resets the id first so a later rebind helper sees ID_NONE and skips rebinding.
         */
        public void complete() {
            this.id = ID_NONE;
            onComplete();
        }

        public abstract void onIdAvailable(int id);

        public abstract void onComplete();
    }

    private final BinderTracker tracker;
    /**
     * Starts at 0 and is incremented before use, so generated ids begin at 1 and never equal
     * ID_NONE.
     */
    public AtomicInteger currentId = new AtomicInteger(0);
    /**
     * Keyed by id; binding an id already present replaces the earlier entry.
     */
    public final Map<Integer, Pair<ReplaySubject<?>, AtomicReference<Subscription>>> boundRequests = new ConcurrentHashMap<>();

    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public RxBinder(Scheduler subscribeScheduler, Scheduler observeScheduler,
                    BinderTracker tracker) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.tracker = tracker;
    }

    /**
     * Should be used when a fragment needs to change the subscription it is listening on,
     * mostly useful for when the current configuration of the fragment no longer matches
     * the configuration the observable was originally bound to
     *
     * @param id The id provided in one of the bind() methods.
     * @return A transformer that rebinds to the previously bound observable
     * and if that is no longer available, falls back to the source observable it is applied to.
     */
    public <T> Observable.Transformer<T, T> rebind(int id, PauseStateProvider stateProvider, StateCallback stateCallback) {
        // The cached observable is looked up now, not when the transformer is applied, so a later
        // unbind does not affect it.
        return new RebindTransformer<>(id, this.<T>getCachedObservable(id), stateProvider, stateCallback, this);
    }

    /**
     * Returns a transformer that will bind the observable to a some
     * kind of PauseProvider, and then return an observable that will
     * replay events to multiple subscribers.
     *
     * @return A transformer that subscribes the source to a replay subject
     * tracked under the given id
     */
    @SuppressWarnings("unchecked")
    public <T> Observable.Transformer<T, T> bind(int id, PauseStateProvider stateProvider, StateCallback stateCallback) {
        // The tracker hears of the bind before the entry is stored.
        tracker.onBind(id);

        ReplaySubject<T> replaySubject = ReplaySubject.create();
        // The subscription box is empty until the transformer is applied and the source is
        // subscribed.
        Pair<ReplaySubject<?>, AtomicReference<Subscription>> pair = new Pair<>((ReplaySubject<?>) replaySubject, new AtomicReference<Subscription>());

        // add it to our mapping
        boundRequests.put(id, pair);
        // The entry is stored before the callback learns its id, so a lookup from inside
        // onIdAvailable finds it.
        stateCallback.idAvailable(id);

        // The same box is shared with the map so unsubscribe(id) can reach the source
        // subscription.
        return new BindingTransformer<>(id, stateProvider, replaySubject, this, stateCallback, pair.getSecond());
    }

    /**
     * @param id The id provided in one of the bind() methods to get the cached observable
     * @return An observable that can be retrieved by passing the returned id from the bind() method.
     * If no observable is found, will return an observable that immediately errors
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> getCachedObservable(int id) {
        Pair<ReplaySubject<?>, AtomicReference<Subscription>> pair = boundRequests.get(id);
        // get the observable from our mapping
        Observable<T> obs = (Observable<T>) (pair == null ? null : pair.getFirst());
        if (obs == null) {
            // An unknown id yields an erroring observable rather than null, so callers can tell a
            // missing request by the exception type.
            obs = Observable.error(new RequestNotFoundException(id));
        }

        return obs;
    }


    /**
     * Removes the request bound to the given state callback from our mapping
     * and marks the callback as complete.
     * Does not unsubscribe any pending observables.
     *
     * @param stateCallback The state callback passed to one of the bind() methods
     */
    public void unbind(StateCallback stateCallback) {
        // Uses the id before complete() resets it to ID_NONE; reversing these would unbind -1.
        unbind(stateCallback.id);
        stateCallback.complete();
    }

    /**
     * Called when the weakly held callback has been collected before the stream ended.
     */
    public void onStateCallbackLost(int id) {
        tracker.onStateCallbackLost(id);
        unbind(id);
    }

    /**
     * Removes the request with the given id from our mapping. Useful when you no longer
     * want any subscribers to listen for changes.
     * Does not unsubscribe any pending observables.
     *
     * @param id The id provided in of the bind() methods
     */
    public void unbind(int id) {
        // Removing an absent id is harmless, but the tracker is told either way.
        tracker.onUnbind(id);
        boundRequests.remove(id);
    }

    /**
     * Applies the schedules to an observable
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    public <T> Observable.Transformer<T, T> schedule() {
        return observable -> observable.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    /**
     * Unsubscribes the subscription that is currently either in progress
     * or after it has completed, unsubscribes from the current replay observable
     * with the given id
     */
    public void unsubscribe(int id) {
        // The entry is read before unbind removes it, otherwise the subscription could not be
        // reached.
        Pair<ReplaySubject<?>, AtomicReference<Subscription>> pair = boundRequests.get(id);
        unbind(id);

        if (pair != null) {
            AtomicReference<Subscription> box = pair.getSecond();
            // The box may still be empty if the transformer was never applied.
            RxUtils.safeUnsubscribe(box.get());
        }
    }

    /**
     * Unsubscribe the subscription currently listening to the
     * given stateCallback
     */
    public void unsubscribe(StateCallback stateCallback) {
        // The id is read before complete() resets it.
        unsubscribe(stateCallback.id);
        stateCallback.complete();
    }

    public int getNextRequestId() {
        return currentId.incrementAndGet();
    }

    public <T> Observable.Transformer<T, T> bind(PauseStateProvider stateProvider, StateCallback stateCallback) {
        return bind(getNextRequestId(), stateProvider, stateCallback);
    }

    /**
     * @return A scheduler for distributing work from the background thread to
     * the UI/main thread
     */
    public Scheduler main() {
        return observeScheduler;
    }


    /**
     * @return A scheduler for distributing work on background thread
     */
    public Scheduler background() {
        return subscribeScheduler;
    }

    private static class RebindTransformer<T> implements Observable.Transformer<T, T> {
        private final RxBinder rxBinder;
        private final Observable<T> previouslyBoundObservable;
        private final PauseStateProvider stateProvider;
        private WeakReference<StateCallback> stateCallback;
        private final int id;

        public RebindTransformer(int id, Observable<T> previouslyBoundObservable, PauseStateProvider stateProvider,
                                 StateCallback stateCallback, RxBinder rxBinder) {
            this.id = id;
            this.previouslyBoundObservable = previouslyBoundObservable;
            this.rxBinder = rxBinder;
            this.stateProvider = stateProvider;
            this.stateCallback = new WeakReference<>(stateCallback);
        }

        @Override
        public Observable<T> call(Observable<T> observable) {
            // A missing request falls back to the source; any other error is passed on.
            return previouslyBoundObservable.onErrorResumeNext(throwable -> {
                if (throwable instanceof RequestNotFoundException) {
                    return observable;
                } else {
                    return Observable.error(throwable);
                }

            })
                    .doOnTerminate(() -> {
                        StateCallback callback = stateCallback.get();
                        if (callback != null) {
                            rxBinder.unbind(callback);
                            this.stateCallback.clear();

                        } else {
                            rxBinder.onStateCallbackLost(id);
                        }

                    })
                    .takeUntil(KotlinRxUtilsKt.toV1(stateProvider.pauseState())
                            .filter(pauseState -> pauseState == PauseState.PAUSED))
                    .doOnUnsubscribe(() -> stateCallback.clear());
        }
    }

    private static class BindingTransformer<T> implements Observable.Transformer<T, T> {
        private final RxBinder rxBinder;
        private final PauseStateProvider stateProvider;
        private final ReplaySubject<T> replaySubject;
        private final AtomicReference<Subscription> subscriptionReference;
        private WeakReference<StateCallback> stateCallback;
        private final int id;

        public BindingTransformer(int id, PauseStateProvider stateProvider, ReplaySubject<T> replaySubject,
                                  RxBinder rxBinder, StateCallback stateCallback, AtomicReference<Subscription> subscriptionReference) {
            this.id = id;
            this.stateProvider = stateProvider;
            this.replaySubject = replaySubject;
            this.rxBinder = rxBinder;
            this.stateCallback = new WeakReference<>(stateCallback);
            this.subscriptionReference = subscriptionReference;
        }

        @Override
        public Observable<T> call(Observable<T> observable) {
            // The source is subscribed eagerly here, not when the result is subscribed, so work
            // continues while paused and is replayed later.
            subscriptionReference.set(observable.subscribe(replaySubject));

            // Subscribers get every item from the start, since the subject replays all of them.
            return replaySubject.doOnTerminate(() -> {
                StateCallback callback = stateCallback.get();
                if (callback != null) {
                    rxBinder.unbind(callback);
                    this.stateCallback.clear();

                } else {
                    rxBinder.onStateCallbackLost(id);
                }

            })
                    .takeUntil(KotlinRxUtilsKt.toV1(stateProvider.pauseState())
                            .filter(pauseState -> pauseState == PauseState.PAUSED))
                    .doOnUnsubscribe(() -> stateCallback.clear());
        }
    }
}
