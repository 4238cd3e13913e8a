/*
 * Extends Throwable directly and names the billing field left without an entry.
 */
package com.galrotro.android.payment

class MissingBillingEntryException(val type: BillingEntryFieldType) : Throwable()
