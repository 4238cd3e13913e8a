/*
 * Builds transformers that resubscribe to a completed source a fixed number of extra times,
 * optionally spaced by timers.
 */
package com.galrotro.android.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

@Deprecated
public final class RxPoll {
    public static <T> Observable.Transformer<T, T> poll(final int retries) {
        return poll(retries, Schedulers.immediate());
    }

    public static <T> Observable.Transformer<T, T> poll(final int retries, final Scheduler scheduler) {
        return observable -> observable.repeatWhen(observable1 -> {
            // Zipping completions with range(1, retries) allows exactly retries repeats, so
            // poll(2) subscribes three times in all; with zero retries there is no repeat.
            return observable1.zipWith(Observable.range(1, retries), (aVoid, integer) -> integer);
        }, scheduler);
    }

    public static <T> Observable.Transformer<T, T> poll(final int retries, final long delay, final TimeUnit unit) {
        return poll(retries, delay, unit, Schedulers.immediate());
    }

    public static <T> Observable.Transformer<T, T> poll(final int retries, final long delay, final TimeUnit unit, final Scheduler scheduler) {
        return observable -> observable.repeatWhen(observable1 -> {
            // All timers start together when the repeat handler is set up, so repeat k runs after
            // the k-th completion and no earlier than delay times k; here the scheduler drives
            // only the timers.
            return observable1.zipWith(Observable.range(1, retries).flatMap(integer -> Observable.timer(delay * integer, unit, scheduler)), (aVoid, delayInterval) -> delayInterval);
        });
    }

    private RxPoll() {
        throw new AssertionError("No Instances!");
    }
}
