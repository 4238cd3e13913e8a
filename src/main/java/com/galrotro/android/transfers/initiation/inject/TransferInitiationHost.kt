package com.galrotro.android.transfers.initiation.inject

/**
 * Implemented by the component that hosts the transfer screens.
 */
interface TransferInitiationHost {
    /**
     * Lets screens reach the initiation subcomponent through their host instead of building it.
     */
    fun transferInitiationComponent(): TransferInitiationComponent
}
