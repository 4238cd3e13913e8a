package com.galrotro.android.rx.util

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.Future

/**
 * Creates a Single from an Optional list Future returning an empty list right away if future.get() returns null
 */
fun <T> createSingleFromListFuture(future: Future<List<T>?>): Single<List<T>> =
    Maybe.fromFuture<List<T>>(future).switchIfEmpty(Single.just(emptyList()))
