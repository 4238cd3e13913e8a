/*
 * Holds the support message and its contact actions, parcelable for Android.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SupportInfo(
    val actions: List<Action>,
    val message: String
) : Parcelable
