/*
 * Value snapshot of a network's type name, whether it is connected, and whether it is Wi-Fi.
 */
package com.galrotro.android.contract

data class NetworkStatus(
    val networkType: String,
    val isConnected: Boolean,
    val isWifi: Boolean
)
