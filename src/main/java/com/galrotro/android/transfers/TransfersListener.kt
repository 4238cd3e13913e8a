package com.galrotro.android.transfers

/**
 * Told when a transfer is sent or cancelled, so screens showing tickets can reload.
 */
interface TransfersListener {
    /**
     * Carries no details, so a listener reloads whatever it shows.
     */
    fun onTransfersChanged()
}
