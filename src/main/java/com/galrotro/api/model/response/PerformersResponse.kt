/*
 * Wraps a nullable list of Performer and parcels it by hand as a presence flag, a count, then each
 * performer. Unlike the ingestion response, each element goes through writeParcelable, so the
 * reader must use readParcelable with a class loader.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.performer.Performer

data class PerformersResponse(@JvmField var performers: List<Performer>? = arrayListOf()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copy pins one value for both the null check and the loop, since performers is a
        // mutable var.
        val performers = performers
        // A leading 1/0 marks whether the list is present
        if (performers != null) {
            parcel.writeInt(1)
            parcel.writeInt(performers.size)
            for (performer in performers) {
                parcel.writeParcelable(performer, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformersResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PerformersResponse {
            val performers = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Performer?>(size)
                repeat(size) {
                    // readParcelable needs this class loader to find the Performer class named in
                    // the parcel.
                    list.add(parcel.readParcelable<Performer>(PerformersResponse::class.java.classLoader))
                }
                list as List<Performer>
            } else {
                // A zero flag yields null rather than the empty-list default.
                null
            }
            return PerformersResponse(performers)
        }

        override fun newArray(size: Int): Array<PerformersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
