package com.galrotro.android.sdk.payout

/**
 * Why a payout entry was refused before it was sent.
 */
enum class PayoutEntryErrorType {
    /**
     * build() reports a missing or blank required value with this.
     */
    REQUIRED_FIELD,
    INVALID_FIELD,
    /**
     * build() uses this, with field GENERAL, when no funding type is set.
     */
    NO_BANK_OR_VENMO,
    SELECT_ONE
}
