package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import kotlinx.android.parcel.Parcelize

/**
 * Represents an event and whether it is tracked by the current user.
 */
@Parcelize
data class TrackedEvent(
    @JvmField var event: Event?,

    @SerializedName("tracked")
    @JvmField var isTracked: Boolean
) : Parcelable {
    /**
     * Shallow copy: the Event reference is shared, not duplicated.
     */
    fun makeCopy() = copy()
}
