/*
 * Pairs a scored, possibly null event with its similar events. Gson fills similarEvents from the
 * similar_events key, and Parcelize generates Android parcel support.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.SimilarEvents
import com.galrotro.domain.common.model.event.Event
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Recommendation(
    @JvmField var score: Double,
    @JvmField var event: Event?,

    @SerializedName("similar_events")
    @JvmField var similarEvents: SimilarEvents?
) : Parcelable
