package com.galrotro.android.rx;

import rx.Subscriber;

/**
 * Generic subscriber class which defines "end" condition calls for convenience. These calls are always run *after* any callbacks associated with that event.
 * Child classes override completed() and error(); onEnd fires *after* either of them.
 */
@Deprecated
public abstract class EndSubscriber<T> extends Subscriber<T> {
	/**
	 * Fired at the end of an error or complete call.
	 */
	public abstract void onEnd();

	/**
	 * Fired when completed occurs. onEnd() will fire after custom completed() code.
	 */
	public void completed() {
	}

	/**
	 * Fired when an error occurs. onEnd() will fire after custom error() code.
	 */
	public void error(Throwable e) {
	}

	/**
	 * completed() runs first so onEnd() always sees its effects.
	 */
	@Override
	public final void onCompleted() {
		completed();
		onEnd();
	}

	/**
	 * Base error handler.
	 */
	@Override
	public final void onError(Throwable e) {
		// If error() throws, onEnd() is skipped; subclasses catch their own failures for this
		// reason.
		error(e);
		onEnd();
	}
}
