package com.galrotro.android.rx.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * An exponential backoff util, wraps RxJava retryWhen, using exponential backoff of attempt^2 for given duration
 *
 * Example, backoff 500 millis with 3 attempts. Attempt 1 gets 500 milliseconds, attempt2 gets 2000millis,
 * attempt 3 gets 4500 millis (total millis of 7000)
 */
@Deprecated
public class RxponentialBackoffV1 {

	public static final String TAG = RxponentialBackoffV1.class.getSimpleName();

	/**
	 * With this overload, retry resubscription happens on the immediate scheduler, i.e. on the
	 * current thread.
	 */
	public static <T> Observable.Transformer<T, T> backoff(final long retryDelay, final TimeUnit timeUnit, final int attempts){
		return backoff(retryDelay, timeUnit, attempts, Schedulers.immediate());
	}

	public static <T> Observable.Transformer<T, T> backoff(final long retryDelay, final TimeUnit timeUnit, final int attempts, final Scheduler retryOnScheduler) {

		return new Observable.Transformer<T, T>() {
			@Override
			public Observable<T> call(Observable<T> decorated) {
				// retryWhen resubscribes to the source whenever the notification stream emits, and
				// this resubscription is scheduled on retryOnScheduler.
				return decorated.retryWhen(retryFunc(retryDelay, timeUnit, attempts), retryOnScheduler);
			}
		};
	}

	private static Func1<? super Observable<? extends Throwable>, ? extends Observable<?>> retryFunc(final long retryDelay, final TimeUnit timeUnit, final int attempts) {

		return new Func1<Observable<? extends Throwable>, Observable<?>>() {
			@Override
			public Observable<?> call(final Observable<? extends Throwable> observable) {
				// Pairing each error with a counter caps retries. Once the retries are used up, the
				// next error is passed on, and no further retry is made.
				return Observable.merge(observable.zipWith( //perform a compound operation on error
						Observable.range(1, attempts <= 0 || attempts == Integer.MAX_VALUE ? Integer.MAX_VALUE : attempts + 1), //retry X times
						new Func2<Throwable, Integer, Observable<Integer>>() {
					@Override
					public Observable<Integer> call(final Throwable observable, final Integer integer) {
						return attempts > 0 && integer > attempts ? Observable.<Integer>error(observable) : Observable.just(integer);
					}
				})).flatMap(new Func1<Integer, Observable<?>>() {
					@Override
					public Observable<?> call(final Integer integer) {
						// Example: retryDelay 500 gives 500, 2000 and 4500 for attempts 1 to 3,
						// which is 7000 in total. The casts keep the squaring in long arithmetic,
						// so large attempt numbers do not overflow as int.
						final long backoff = retryDelay * ((long)integer * (long)integer);//backoff grows with the square of the attempt
						// If the product wraps to a negative value, the delay is clamped to
						// Long.MAX_VALUE instead. The timer runs on the immediate scheduler
						// regardless of retryOnScheduler.
						return Observable.timer(backoff < 0 ? Long.MAX_VALUE : backoff, timeUnit, Schedulers.immediate());
						}
				});
			}
		};
	}

	private RxponentialBackoffV1() {//no instance
		// Throwing here blocks instantiation even through reflection; the class is meant to be
		// used only through its static methods.
		throw new RuntimeException("No instances");
	}

}
