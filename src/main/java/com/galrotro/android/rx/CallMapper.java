/*
 * Adapts a Retrofit Call into an RxJava 1 Single whose subscriptions each run a clone of the call
 * synchronously; fromCallCompat also composes a transformer from the util package.
 */
package com.galrotro.android.rx;

import com.galrotro.android.rx.util.RetrofitHttpExceptionTransformer;

import retrofit2.Call;
import retrofit2.Response;

import rx.Single;
import rx.SingleEmitter;

@Deprecated
public final class CallMapper {

    public static <T> Single<Response<T>> fromCall(Call<T> call) {
        return Single.fromEmitter((SingleEmitter<Response<T>> emitter) -> {
            // A Retrofit Call can execute only once, so cloning lets the Single be subscribed
            // repeatedly; cancelling the subscription cancels that clone.
            final Call<T> clone = call.clone();

            emitter.setCancellation(clone::cancel);

            Response<T> response = null;

            try {
                response = clone.execute(); // block
            } catch (Exception err) {
                emitter.onError(err);
            }

            // response stays null only when execute() threw and the error was already emitted
            if (response != null) {
                emitter.onSuccess(response);
            }
        });
    }

    public static <T> Single<T> fromCallCompat(Call<T> call) {
        return fromCall(call)
            .compose(new RetrofitHttpExceptionTransformer<>());
    }

    private CallMapper() {
        throw new AssertionError("No instances");
    }
}
