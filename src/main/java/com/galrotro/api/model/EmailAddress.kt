/*
 * Wraps a raw email string so it can be passed in Android parcels.
 */
package com.galrotro.api.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmailAddress(val rawValue: String) : Parcelable
