/*
 * Moves a list of performers through a Parcel as a count followed by each performer written with
 * writeParcelable. The Parcel constructor reads them back in that order and casts the list to
 * non-null elements.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.performer.Performer

data class BarcodePerformersResponse(
    val performers: List<Performer>
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        mutableListOf<Performer?>().apply {
            // Uses this class's class loader to find each performer's creator, and a count of 2
            // gives two reads.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<Performer>(BarcodePerformersResponse::class.java.classLoader))
            }
        } as List<Performer>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(performers.size)
        performers.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodePerformersResponse> {
        override fun createFromParcel(parcel: Parcel): BarcodePerformersResponse {
            return BarcodePerformersResponse(parcel)
        }

        override fun newArray(size: Int): Array<BarcodePerformersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
