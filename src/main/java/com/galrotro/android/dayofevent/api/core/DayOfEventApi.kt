package com.galrotro.android.dayofevent.api.core

import io.reactivex.Single

/**
 * Abstraction when the API can be performed generically and the response mapped to whatever
 * domain model is being accessed.
 */
interface DayOfEventApi<out Response : Any> {
    /**
     * Emits the response for one event; refreshCount defaults to null when the caller does not
     * pass one.
     */
    fun response(
        eventId: String,
        refreshCount: Long? = null,
    ): Single<@UnsafeVariance Response>
}
