/*
 * Wraps a raw phone number string so it can be passed in Android parcels.
 */
package com.galrotro.api.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhoneNumber(val rawValue: String) : Parcelable
