/*
 * Parcelable billing name and address: both names must be passed but may be null, and the address
 * fields default to null.
 */
package com.galrotro.android.payment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BillingDetails(val firstName: String?, val lastName: String?, val address1: String? = null, val address2: String? = null, val city: String? = null,
  val state: String? = null,
  val zip: String? = null,
  val country: String? = null
) : Parcelable
