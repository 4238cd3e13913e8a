/*
 * Feeds a data stream and a separate error stream into one Observer, allowing only one observer at
 * a time. subscribe() stores the observer and subscribes to both sources. Items and errors are
 * forwarded under the instance lock while an observer is set. The returned composite clears the
 * observer and tears down all three subscriptions when unsubscribed.
 */
package com.galrotro.android.rx;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

@Deprecated
public class MetaRxObservable<T> {
	private final Observable<T> dataSource;
	private final Observable<Throwable> errorSource;
	private Observer<T> observer;
	private CompositeSubscription compositeSubscription;

	public MetaRxObservable(final Observable<T> dataSource, final Observable<Throwable> errorSource) {
		this.dataSource = dataSource;
		this.errorSource = errorSource;
	}

	public Subscription subscribe(final Observer<T> observer) {
		synchronized (this) {
			if (this.observer != null) {
				throw new IllegalStateException("Already subscribed to this observable");
			}

			this.observer = observer;

			// Clearing the observer first means any item still arriving takes the unsubscribe path
			// instead of reaching the observer.
			final Subscription mainSubscription = Subscriptions.create(() -> {
				synchronized (MetaRxObservable.this) {
					MetaRxObservable.this.observer = null;
				}
				unsubscribe();
			});

			final Subscription dataSubscription = dataSource.subscribe(MetaRxObservable.this::onNextPriv);

			final Subscription errorSubscription = errorSource.subscribe(MetaRxObservable.this::onErrorPriv);

			this.compositeSubscription = new CompositeSubscription(mainSubscription, dataSubscription, errorSubscription);

			return this.compositeSubscription;
		}
	}

	private void onNextPriv(T t) {
		synchronized (this) {
			if (observer != null) {
				observer.onNext(t);
			} else {
				// An item arriving after the observer was cleared is dropped, and whatever
				// composite remains is unsubscribed.
				unsubscribe();
			}
		}
	}

	private void onErrorPriv(Throwable t) {
		synchronized (this) {
			if (observer != null) {
				observer.onError(t);
			} else {
				unsubscribe();
			}
		}
	}

	private void unsubscribe() {
		RxUtils.safeUnsubscribe(compositeSubscription);
		compositeSubscription = null;
	}
}
