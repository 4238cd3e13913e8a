package com.galrotro.android.gson;

import com.galrotro.domain.common.model.error.ApiErrorProvider;

import java.util.List;

import retrofit2.HttpException;

/**
 * Delegate for handling errors returned from the api
 *
 * @param <ErrorBody> The error type returned from the api. Must implement ApiErrorProvider.
 */
public interface ApiErrorDelegate<ErrorBody extends ApiErrorProvider<ErrorType>, ErrorType> {

    /**
     * Called when the api returns an unauthorized error type (401)
     */
    void onUnauthorized(HttpException exception, List<ErrorType> apiErrors);

    /**
     * A generic http error (500, 404, etc) without a validation type body.
     */
    void onHttpError(HttpException exception, String message, String code);

    /**
     * An error provided by the api, which we can map to the information in the response
     */
    void onApiErrors(ErrorBody errorBody, List<ErrorType> apiErrors);

    /**
     * An unknown error, and we couldn't map it to a specific type
     */
    void onUnknownError(Throwable e);
}
