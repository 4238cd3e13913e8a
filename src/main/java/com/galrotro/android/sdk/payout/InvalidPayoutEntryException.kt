package com.galrotro.android.sdk.payout

/**
 * Thrown by [PayoutMethodRequestBuilder.build] when a payout entry is missing or invalid; [field]
 * names the entry at fault.
 */
class InvalidPayoutEntryException(
    val type: PayoutEntryErrorType,
    val field: PayoutEntryField,
) : Exception("$type: $field")
