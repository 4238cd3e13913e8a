/*
 * Reduces a network status to its connected flag as a plain Boolean.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.NetworkStatus
import io.reactivex.functions.Function

private object NetworkConnectedCheck : Function<NetworkStatus, Boolean> {
    override fun apply(it: NetworkStatus): Boolean {
        return it.isConnected
    }
}
