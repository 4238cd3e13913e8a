/*
 * Pairs a possibly null event with an integer quantity, and can be parcelled through Parcelize.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Subscription(@JvmField var quantity: Int, @JvmField var event: Event?) : Parcelable
