/*
 * Marks whether a payout method edit adds or updates one.
 */
package com.galrotro.android.sdk.payout;

public enum PayoutEditType
{
    ADD,
    UPDATE
}
