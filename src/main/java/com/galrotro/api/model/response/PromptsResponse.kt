/*
 * Parcels a prompts payload made of an optional Prompt list and an optional Meta. The list goes
 * out as a presence flag, a count and then each Prompt, followed by the Meta. The constructor
 * reads in exactly that order, so both sides must change together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class PromptsResponse(
    val data: List<Prompt>? = null,
    val meta: Meta? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            mutableListOf<Prompt>().apply {
                repeat(parcel.readInt()) {
                    add(Prompt.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readParcelable(PromptsResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromptsResponse> {
        override fun createFromParcel(parcel: Parcel): PromptsResponse {
            return PromptsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromptsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
