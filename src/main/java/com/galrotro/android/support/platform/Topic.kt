/*
 * Groups a titled support topic with its contact methods, kept in a set so that equal entries
 * collapse into one.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Topic(
    val title: String,
    val subtitle: String?,
    val contactMethods: Set<ContactMethod>,
) : Parcelable
