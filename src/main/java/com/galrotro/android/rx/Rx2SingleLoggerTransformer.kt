/*
 * Passes a Single through unchanged while logging its terminal event under the given tag, with
 * success at verbose level and failure at error level.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Utility to get information about essential events flowing through a Single
 */
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
class Rx2SingleLoggerTransformer<T>(
    private val tag: String,
    private val logger: Logger
) : SingleTransformer<T, T> {

    override fun apply(single: Single<T>): SingleSource<T> {
        return single.doOnEvent { value, throwable ->
            when {
                value == null && throwable == null -> logger.v(tag, "Complete")
                value != null -> logger.v(tag, "Success $value")
                // Only the throwable's string form goes into the message, and no throwable
                // argument is passed to logger.e here.
                throwable != null -> logger.e(tag, "Error $throwable")
            }
        }
    }
}
