package com.galrotro.android.contract

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * The device's connectivity, now and as it changes.
 */
interface NetworkStatusService {
    fun currentStatus(): Single<NetworkStatus>

    /**
     * Succeeds once the device is connected.
     */
    fun connected(): Single<NetworkStatus>

    fun connectedWithTimeout(amount: Long, unit: TimeUnit): Single<NetworkStatus>

    fun statusUpdates(): Observable<NetworkStatus>
}
