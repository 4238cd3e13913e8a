package com.galrotro.android.sdk.payout

/**
 * The user's payout method is suspended, so it cannot be used to get paid.
 */
class PayoutMethodSuspendedError : Exception("The payout method is suspended")
