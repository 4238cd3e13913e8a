package com.belravel.common.android.util;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: events posted by one screen reach every registered listener of their class.
 */
public class RxBus
{
	private static final RxBus INSTANCE = new RxBus();

	/**
	 * SerializedSubject lets any thread post. PublishSubject delivers only events posted after a
	 * listener registers.
	 */
	private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

	public static RxBus getInstance()
	{
		return INSTANCE;
	}

	public void post(Object event)
	{
		bus.onNext(event);
	}

	public <T> Subscription register(Class<T> eventClass, Action1<T> onEvent)
	{
		// Listeners run on the main thread. Unsubscribe the returned Subscription to stop
		// delivery.
		return bus.ofType(eventClass).observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent);
	}
}
