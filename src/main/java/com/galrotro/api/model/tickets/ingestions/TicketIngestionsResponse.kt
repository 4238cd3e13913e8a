/*
 * Holds an optional meta block and an optional list of ingestions and moves both through an
 * Android Parcel. writeToParcel writes meta, then an int flag (1 if the list exists, 0 if it is
 * null), then the size and each item, and the Parcel constructor reads in that same order, so the
 * two must change together.
 */
package com.galrotro.api.model.tickets.ingestions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

data class TicketIngestionsResponse(
    @JvmField var meta: Meta? = null,
    @JvmField var ingestions: List<TicketIngestion>? = ArrayList()
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Meta>(TicketIngestionsResponse::class.java.classLoader),
        // a leading flag tells whether the list was written at all
        if (parcel.readInt() != 0) {
            // Reads exactly as many items as the count after the flag: flag 1 and count 3 give
            // three readParcelable calls.
            ArrayList<TicketIngestion?>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<TicketIngestion>(TicketIngestionsResponse::class.java.classLoader))
                }
            } as List<TicketIngestion>
        } else {
            // Flag 0 means the list was null when written, so null comes back instead of the empty
            // default.
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        // The local copy lets the compiler smart-cast the mutable field to non-null for the block
        // below.
        val ingestions = ingestions
        if (ingestions != null) {
            parcel.writeInt(1)
            parcel.writeInt(ingestions.size)
            ingestions.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketIngestionsResponse> {
            override fun createFromParcel(parcel: Parcel): TicketIngestionsResponse {
                return TicketIngestionsResponse(parcel)
            }

            override fun newArray(size: Int): Array<TicketIngestionsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
