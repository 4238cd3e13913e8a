/*
 * Turns an Rx error into analytics records and typed callbacks. error() hands the throwable to
 * GalroTroGsonUtils.delegateException with an inner delegate. Whichever branch that picks records
 * through recordAnalyticsError, calls onAnyError, then forwards to this class's own matching
 * ApiErrorDelegate method. If delegation throws before any branch ran, the raw throwable is still
 * recorded and reported. The base error step runs next, and EndSubscriber.onError calls onEnd
 * last.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import com.galrotro.java.util.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

@Deprecated
public abstract class AnalyticsApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider<ApiError>> extends EndSubscriber<T> implements ApiErrorDelegate<ErrorBodyEB, ApiError> {
	private static final String TAG = AnalyticsApiSubscriber.class.getSimpleName();
	Class<? extends ErrorBodyEB> errorClass;
	public final Logger logger;

	public AnalyticsApiSubscriber(Class<? extends ErrorBodyEB> errorClass, Logger logger) {
		this.errorClass = errorClass;
		this.logger = logger;
	}

	/**
	 * Called once per ApiError, or once with code 0 when there is no parsed error to report.
	 */
	public abstract void recordAnalyticsError(int errorCode, String message);

	@Override
	public void onEnd() {
	}

	/**
	 * Records every error for analytics, then dispatches it to onAnyError() and the matching error callback.
	 */
	@Override
	public final void error(final Throwable e) {
		// Each branch sets this before its callbacks run, so an exception thrown by onAnyError or
		// a subclass handler is not recorded or reported a second time in the catch below.
		final AtomicBoolean hasDelegatedError = new AtomicBoolean(false);

		try {
			GalroTroGsonUtils.delegateException(e, errorClass, new ApiErrorDelegate<ErrorBodyEB, ApiError>() {
				@Override
				public void onApiErrors(ErrorBodyEB errorBody, List<ApiError> apiErrors) {
					// With no parsed errors one record with code 0 and a null message is still
					// made; with two errors recordAnalyticsError runs twice.
					if (Lists.isNullOrEmpty(apiErrors)) {
						AnalyticsApiSubscriber.this.recordAnalyticsError(0, null);
					} else {
						for (ApiError apiError : apiErrors) {
							AnalyticsApiSubscriber.this.recordAnalyticsError(apiError.getCode(), apiError.getMessage());
						}
					}
					hasDelegatedError.set(true);
					// onAnyError gets null in this branch, so overrides must accept a null
					// argument.
					AnalyticsApiSubscriber.this.onAnyError(null);
					AnalyticsApiSubscriber.this.onApiErrors(errorBody, apiErrors);
				}

				@Override
				public void onUnauthorized(HttpException e, List<ApiError> apiErrors) {
					// Without parsed errors the exception's HTTP status code and message are
					// recorded instead.
					if (Lists.isNullOrEmpty(apiErrors)) {
						AnalyticsApiSubscriber.this.recordAnalyticsError(e.code(), e.message());
					} else {
						for (ApiError apiError : apiErrors) {
							AnalyticsApiSubscriber.this.recordAnalyticsError(apiError.getCode(), apiError.getMessage());
						}
					}
					hasDelegatedError.set(true);
					AnalyticsApiSubscriber.this.onAnyError(e);
					AnalyticsApiSubscriber.this.onUnauthorized(e, apiErrors);
				}

				@Override
				public void onHttpError(HttpException e, String responseBody, String contentType) {
					AnalyticsApiSubscriber.this.recordAnalyticsError(e.code(), e.message());
					hasDelegatedError.set(true);
					AnalyticsApiSubscriber.this.onAnyError(e);
					AnalyticsApiSubscriber.this.onHttpError(e, responseBody, contentType);
				}

				@Override
				public void onUnknownError(Throwable t) {
					// Unknown failures carry no status, so code 0 and the throwable's toString()
					// are recorded.
					AnalyticsApiSubscriber.this.recordAnalyticsError(0, t.toString());
					hasDelegatedError.set(true);
					AnalyticsApiSubscriber.this.onAnyError(t);
					AnalyticsApiSubscriber.this.onUnknownError(t);
				}
			});

		} catch (RuntimeException ex) {
			logger.e(TAG, "Exception delegating exception " + e.toString(), ex);
			// If delegation failed before any error handler ran, still record the error and notify onAnyError()
			if (!hasDelegatedError.get()) {
				recordAnalyticsError(0, e.toString());
				onAnyError(e);
			}
		}

		// A failure in the base error handler is only logged, so onEnd() still fires afterwards.
		try {
			super.error(e);
		} catch (RuntimeException ex) {
			logger.e(TAG, "Exception propagating onEnd() after exception " + e.toString(), ex);
		}
	}

	/**
	 * Default no-op hook, called before the specific callback in every delegated branch and in the
	 * fallback path.
	 */
	public void onAnyError(Throwable e) {
	}
}
