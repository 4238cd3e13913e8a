package com.galrotro.android.transfers.details.inject

/**
 * Implemented by the component that hosts the transfer screens.
 */
interface TransferDetailsHost {
    /**
     * Lets screens reach the details subcomponent through their host instead of building it.
     */
    fun transferDetailsComponent(): TransferDetailsComponent
}
