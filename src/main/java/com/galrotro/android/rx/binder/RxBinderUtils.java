package com.galrotro.android.rx.binder;

import com.galrotro.android.rx.util.KotlinRxUtilsKt;

import io.reactivex.Observable;

import rx.functions.Action0;

/**
 * Helper method to assist with
 * {@link RxBinder#bind(PauseStateProvider, RxBinder.StateCallback)} and
 * {@link RxBinder#rebind(int, PauseStateProvider, RxBinder.StateCallback)}
 * in a very streamlined fashion by checking the id inside of the
 * {@link com.galrotro.android.rx.binder.RxBinder.StateCallbackIdHolder} and
 * then either rebinding or rebinding.
 */
@Deprecated
@SuppressWarnings({
        "WeakerAccess",
        "SameParameterValue"
})
public final class RxBinderUtils {

    private RxBinderUtils() {
        throw new AssertionError("No instances");
    }

    /**
     * Helper method to assist with
     * {@link RxBinder#bind(PauseStateProvider, RxBinder.StateCallback)} and
     * {@link RxBinder#rebind(int, PauseStateProvider, RxBinder.StateCallback)}
     * in a very streamlined fashion by checking the id inside of the
     * {@link RxBinder.StateCallbackIdHolder} and
     * then either rebinding or rebinding.
     */
    public static <T> void rebind(
            RxBinder binder,
            PauseStateProvider pauseStateProvider,
            RxBinder.StateCallbackIdHolder idHolder,
            ObservableProvider<T> observableProvider,
            OnBind<T> onBind
    ) {
        // With no stored id nothing is rebound and onBind is not called.
        if (idHolder.id != RxBinder.StateCallback.ID_NONE) {
            onBind.onBind(observableProvider.provideObservable()
                    .compose(binder.rebind(idHolder.id, pauseStateProvider, idHolder)));
        }
    }

    /**
     * Helper method to assist with
     * {@link RxBinder2#bind(PauseStateProvider, RxBinder2.StateCallback)} and
     * {@link RxBinder2#rebind(int, PauseStateProvider, RxBinder2.StateCallback)}
     * in a very streamlined fashion by checking the id inside of the
     * {@link com.galrotro.android.rx.binder.RxBinder.StateCallbackIdHolder} and
     * then either rebinding or rebinding.
     */
    public static <T> Observable<T> rebind2(
            RxBinder2 binder,
            PauseStateProvider pauseStateProvider,
            RxBinder2.StateCallbackIdHolder idHolder
    ) {
        if (idHolder.id != RxBinder2.StateCallback.ID_NONE) {
            // A missing request becomes an empty stream rather than falling back to a fresh
            // source.
            return binder.<T>getCachedObservable(idHolder.id)
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof RequestNotFoundException) {
                            return Observable.empty();
                        } else {
                            return Observable.error(throwable);
                        }
                    })
                    .compose(binder.rebind(
                            idHolder.id,
                            pauseStateProvider,
                            idHolder
                    ));
        } else {
            return Observable.empty();
        }
    }

    /**
     * Helper method to assist with
     * {@link RxBinder#bind(PauseStateProvider, RxBinder.StateCallback)} and
     * {@link RxBinder#rebind(int, PauseStateProvider, RxBinder.StateCallback)}
     * in a very streamlined fashion by checking the id inside of the
     * {@link com.galrotro.android.rx.binder.RxBinder.StateCallbackIdHolder} and
     * then either rebinding or rebinding.
     */
    public static <T> rx.Observable<T> rebind(
            RxBinder binder,
            PauseStateProvider pauseStateProvider,
            RxBinder.StateCallbackIdHolder idHolder
    ) {
        if (idHolder.id != RxBinder.StateCallback.ID_NONE) {

            // This variant calls rebind with the stored id, so the cached stream is
            // reattached rather than re-subscribed.
            return binder.<T>getCachedObservable(idHolder.id)
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof RequestNotFoundException) {
                            return rx.Observable.empty();
                        } else {
                            return rx.Observable.error(throwable);
                        }
                    })
                    .compose(binder.rebind(
                            idHolder.id,
                            pauseStateProvider,
                            idHolder
                    ));
        } else {
            // With no stored id the result completes at once.
            return rx.Observable.empty();
        }
    }

    /**
     * Returns the given observable only once the view is first "resumed",
     * so no UI operations will be attempted unexpectedly while it is paused.
     *
     * @param pauseStateProvider A provider that emits resumed or paused states
     * @param singleObservable   The observable that will be subscribed to once
     *                           a "resumed" is emitted from the "pauseStateProvider".
     */
    public static <T> rx.Observable<T> getObservableOnFirstResume(
            PauseStateProvider pauseStateProvider,
            rx.Observable<T> singleObservable
    ) {
        // Only the first RESUMED counts; the source is subscribed once, after that state is seen.
        return KotlinRxUtilsKt.toV1(pauseStateProvider
                .pauseState())
                .filter(pauseState -> pauseState == PauseState.RESUMED)
                .take(1)
                // ignore anything this emits
                .flatMap(oldPauseState -> singleObservable);
    }

    /**
     * Returns the given observable only once the view is first "resumed",
     * so no UI operations will be attempted unexpectedly while it is paused.
     *
     * @param pauseStateProvider              A provider that emits resumed or paused states
     * @param singleObservable                The observable that will be subscribed to once
     *                                        a "resumed" is emitted from the "pauseStateProvider".
     */
    public static <T> Observable<T> getObservableOnFirstResume2(
            PauseStateProvider pauseStateProvider,
            Observable<T> singleObservable
    ) {
        return pauseStateProvider
                .pauseState()
                .filter(pauseState -> pauseState == PauseState.RESUMED)
                .take(1)
                // ignore anything this emits
                .flatMap(oldPauseState -> singleObservable);
    }

    public static void doOnFirstResume(PauseStateProvider pauseStateProvider, Action0 onResume) {
        // The emitted value is ignored; only the timing of the first resume matters.
        getObservableOnFirstResume(pauseStateProvider, rx.Observable.just(System.currentTimeMillis()))
                .subscribe(ignored -> {
                    onResume.call();
                });
    }

    public interface OnBind<T> {
        void onBind(rx.Observable<T> observable);
    }

    public interface ObservableProvider<T> {
        rx.Observable<T> provideObservable();
    }
}
