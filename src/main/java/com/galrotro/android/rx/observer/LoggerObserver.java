package com.galrotro.android.rx.observer;

import com.galrotro.android.contract.Logger;

import rx.Observer;

/**
 * This is an observer that simply logs the events
 *
 * @param <T> the value type for the observer for onNext(T)
 */
@Deprecated
public class LoggerObserver<T> implements Observer<T> {

    private final String tag;
    private final Logger logger;

    public LoggerObserver(String tag, Logger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    @Override public void onCompleted() {
        logger.i(tag, "onCompleted");
    }

    @Override public void onError(Throwable e) {
        logger.e(tag, "onError", e);
    }

    @Override public void onNext(T o) {
        // The value is formatted with %s, so a null value logs as "onNext(null)".
        logger.i(tag, String.format("onNext(%s)", o));
    }

}
