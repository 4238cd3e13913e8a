package com.galrotro.android.rx.util;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Single;

/**
 * An RxJava transformer that asserts retrofit call was successful.
 *
 * If retrofit emits a response (i.e. `onNext` transition taken) then `isSuccessful()` is asserted.
 * If `isSuccessful()` is false, then an HttpException is emitted to `onError`
 * */
public class RetrofitHttpExceptionTransformer<T> implements Single.Transformer<Response<T>, T> {
    /**
     * Only successful responses reach downstream as bodies. body() may be null for a successful
     * empty response and is passed on unchanged.
     */
    @Override public Single<T> call(Single<Response<T>> source) {
        return source.flatMap(response -> {
            if (response.isSuccessful()) {
                return Single.just(response.body());
            } else {
                // The whole Response is wrapped, so callers can read the status code and error
                // body from the HttpException.
                return Single.error(new HttpException(response));
            }
        });
    }

}
