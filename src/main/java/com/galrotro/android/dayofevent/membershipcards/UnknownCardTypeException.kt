/*
 * Failure used when the fetched membership card response type is Unknown.
 */
package com.galrotro.android.dayofevent.membershipcards

internal class UnknownCardTypeException : Throwable("Unsupported membership card type")
