package com.galrotro.android.rx.observer;

import rx.Subscriber;

/**
 * A subscriber that ignores every item, the completion and any error (fire-and-forget).
 */
public class EmptySubscriber<T> extends Subscriber<T> {
    @Override public void onCompleted() {
    }

    /**
     * Errors are dropped, so RxJava 1 never raises OnErrorNotImplementedException for these
     * subscriptions.
     */
    @Override public void onError(Throwable e) {
    }

    @Override public void onNext(T t) {
    }
}
