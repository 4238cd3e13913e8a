/*
 * Extends Throwable directly and names the billing field whose entry is invalid.
 */
package com.galrotro.android.payment

class InvalidBillingEntryException(val type: BillingEntryFieldType) : Throwable()
