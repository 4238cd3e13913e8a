package com.galrotro.android.transfers.recipient.inject

/**
 * Implemented by the component that hosts the transfer screens.
 */
interface TransferRecipientHost {
    /**
     * Lets screens reach the recipient subcomponent through their host instead of building it.
     */
    fun transferRecipientComponent(): TransferRecipientComponent
}
