/*
 * Models a performer together with a tracking flag, which Gson reads from the tracked key. It also
 * provides a comparator that orders performers by name.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.util.compareToSortNullLast
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.android.parcel.Parcelize
import java.util.Comparator
import java.util.Locale

@Parcelize
data class TrackedPerformer(
    @JvmField var performer: Performer? = null,

    @SerializedName("tracked")
    @JvmField var isTracking: Boolean = false,
) : Parcelable {
    /**
     * Returns a shallow copy, so the new instance shares the same Performer reference.
     */
    fun makeCopy() = copy()

    companion object {
        // Compares tracked performers by name, case-insensitively, with missing names last
        @JvmField
        val COMPARATOR_NAME: Comparator<TrackedPerformer> = Comparator { o1, o2 ->
            val n1 = o1.performer?.name?.lowercase(Locale.US)
            // Lowercasing with a fixed Locale.US makes the ordering independent of the device
            // locale, so "ABC" and "abc" compare as equal.
            val n2 = o2.performer?.name?.lowercase(Locale.US)
            n1.compareToSortNullLast(n2)
        }
    }
}
