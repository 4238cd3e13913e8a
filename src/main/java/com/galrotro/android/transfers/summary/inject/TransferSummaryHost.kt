package com.galrotro.android.transfers.summary.inject

/**
 * Implemented by the component that hosts the transfer screens.
 */
interface TransferSummaryHost {
    /**
     * Lets screens reach the summary subcomponent through their host instead of building it.
     */
    fun transferSummaryComponent(): TransferSummaryComponent
}
