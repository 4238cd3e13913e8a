/*
 * Top-level response body whose support field carries the support information.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SupportInfoResponse(
    val support: SupportInfo
) : Parcelable
