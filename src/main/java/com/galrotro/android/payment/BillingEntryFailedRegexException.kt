/*
 * Throwable carrying the billing field type that failed a regex check, with its message.
 */
package com.galrotro.android.payment

class BillingEntryFailedRegexException(val type: BillingEntryFieldType, val errorMessage: String) : Throwable()
