/*
 * Null-tolerant helpers for ending RxJava 1 subscriptions and RxJava 2 disposables. Also wraps
 * cursor queries as deferred Observables that run the query on each subscription and close the
 * cursor even when mapping throws.
 */
package com.galrotro.android.rx;

import android.database.Cursor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public final class RxUtils {
	private RxUtils() {
		throw new AssertionError("No Instances.");
	}

	/**
	 * Unsubscribes the subscription if it's non-null and unsubscription is not yet in progress
	 *
	 * @param subscription The subscription to unsubscribe
	 * @return true if unsubscribed successfully, false if null or already underway
	 */
	public static boolean safeUnsubscribe(Subscription subscription) {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Same contract as safeUnsubscribe for an RxJava 2 Disposable: true only when this call
	 * disposed it.
	 */
	public static boolean safeDispose(Disposable disposable) {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
			return true;
		}

		return false;
	}

	public static <T> Observable<List<T>> abstractCursorQuery(final QueryDelegate queryDelegate, final QueryMapper<T> queryMapper) {
		return Observable.fromCallable(() -> {
			List<T> list = new ArrayList<>();
			Cursor cursor = null;

			try {
				cursor = queryDelegate.query();
				// A null cursor or one with no rows yields an empty list; the do-while maps the
				// first row before advancing, so every row is mapped once.
				if (cursor != null && cursor.moveToFirst()) {
					do {
						list.add(queryMapper.map(cursor));

					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			return list;
		});
	}

	public static <T> Observable<T> singleAbstractCursorQuery(final QueryDelegate queryDelegate, final QueryMapper<T> queryMapper) {
		return Observable.fromCallable(() -> {
			Cursor cursor = null;
			// Only the first row is mapped; with no rows or a null cursor the callable returns
			// null.
			T result = null;

			try {
				cursor = queryDelegate.query();

				if (cursor != null && cursor.moveToFirst()) {
					result = queryMapper.map(cursor);
				}

			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			return result;
		});
	}

	public static boolean isSubscribed(Subscription subscription) {
		return subscription != null && !subscription.isUnsubscribed();
	}
}
