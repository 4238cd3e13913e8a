package com.galrotro.android.transfers.manager.inject

/**
 * Implemented by the component that hosts the transfer screens.
 */
interface TransferManagerHost {
    /**
     * Lets screens reach the manager subcomponent through their host instead of building it.
     */
    fun transferManagerComponent(): TransferManagerComponent
}
