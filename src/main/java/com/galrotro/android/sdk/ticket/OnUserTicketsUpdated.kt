/*
 * Declares an empty interface with no members for implementers to satisfy.
 */
package com.galrotro.android.sdk.ticket

interface OnUserTicketsUpdated {
}
