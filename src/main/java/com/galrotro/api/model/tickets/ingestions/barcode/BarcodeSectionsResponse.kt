/*
 * Moves a list of section names through a Parcel with the platform's paired string-list helpers,
 * writeStringList and createStringArrayList.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable

data class BarcodeSectionsResponse(
    val sections: List<String>
) : Parcelable {
    /**
     * The !! throws if the parcel holds a null list, and writeToParcel never writes one because
     * sections is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(sections)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeSectionsResponse> {
        override fun createFromParcel(parcel: Parcel): BarcodeSectionsResponse {
            return BarcodeSectionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeSectionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
