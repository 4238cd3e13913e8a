package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.domain.common.model.error.ApiErrorClass;
import com.galrotro.domain.common.model.error.ApiErrorProvider;

/**
 * Routes stream errors to the typed ApiErrorDelegate callbacks implemented by the subclass.
 */
@Deprecated
public abstract class ApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider<ErrorTypeE>, ErrorTypeE extends ApiErrorClass> extends EndSubscriber<T> implements
	ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {
	private static final String TAG = ApiSubscriber.class.getSimpleName();
	Class<? extends ErrorBodyEB> errorClass;
	private final Logger logger;

	public ApiSubscriber(Class<? extends ErrorBodyEB> errorClass, Logger logger) {
		this.errorClass = errorClass;
		this.logger = logger;
	}

	@Override
	public void onEnd() {
	}

	@Override
	public final void error(Throwable e) {
		// Attempt to delegate exceptions like HttpException to the model callbacks. Note, this does not guarantee that any of these will be called.
		try {
			// This subscriber itself receives the callbacks; an exception thrown by one of them is
			// caught and logged below.
			GalroTroGsonUtils.delegateException(e, errorClass, this);

		} catch (RuntimeException ex) {
			logger.e(TAG, "Exception delegating exception " + e.getMessage(), ex);
		}

		// A failure in the base error handler is only logged, so onEnd() still fires afterwards.
		try {
			super.error(e);
		} catch (RuntimeException ex) {
			logger.e(TAG, "Exception propagating onEnd() after exception " + e.getMessage(), ex);
		}
	}
}
