package com.galrotro.android.contract.error;

import com.galrotro.domain.common.model.error.ApiError;

/**
 * Sees an API error before it is shown; returning true handles it, so it is not shown.
 */
public interface ApiErrorInterceptor {

    boolean onApiError(ApiError apiError);
}
