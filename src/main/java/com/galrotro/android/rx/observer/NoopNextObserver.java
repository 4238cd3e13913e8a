package com.galrotro.android.rx.observer;

import rx.Observer;

/**
 * An observer that ignores all onNext events; subclasses handle completion and errors.
 *
 * @param <T> the value type for the observer for onNext(T)
 */
@Deprecated
public abstract class NoopNextObserver<T> implements Observer<T> {
    @Override public final void onNext(T o) {
    }
}
