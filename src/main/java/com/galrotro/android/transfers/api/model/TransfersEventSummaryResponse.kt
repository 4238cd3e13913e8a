/*
 * Holds an event summary with its quantity options and a message, mapped by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * share one field order: meta, event, the option list behind a presence flag and a count, then
 * message. Each QuantityOption is written inline and read back through QuantityOption.CREATOR, so
 * both sides must change together.
 */
package com.galrotro.android.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.response.meta.Meta

data class TransfersEventSummaryResponse(
    val meta: Meta?,
    val event: Event?,
    @SerializedName("quantity_options") val quantityOptions: List<QuantityOption>?,
    val message: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersEventSummaryResponse> = object : Parcelable.Creator<TransfersEventSummaryResponse> {
            override fun createFromParcel(parcel: Parcel) = TransfersEventSummaryResponse(
                parcel.readParcelable(TransfersEventSummaryResponse::class.java.classLoader),
                parcel.readParcelable(TransfersEventSummaryResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null
                else ArrayList<QuantityOption>().apply {
                    // A count of 0 yields an empty list, which is distinct from the null that a
                    // leading 0 flag produces.
                    repeat(parcel.readInt()) {
                        add(QuantityOption.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TransfersEventSummaryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class QuantityOption(
        val label: String?,
        val value: String?,
        val quantity: Int?,
        @SerializedName("ticket_ids") val ticketIds: List<String>?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuantityOption> = object : Parcelable.Creator<QuantityOption> {
                // For the quantity, a 0 flag means null; otherwise the next int is the value. A
                // stored quantity of 0 therefore still comes back as 0.
                override fun createFromParcel(parcel: Parcel) = QuantityOption(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList()
                )

                override fun newArray(size: Int): Array<QuantityOption?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(value)
            // The also block runs while the argument is evaluated. For quantity 5 the parcel gets
            // 1 then 5; for null it gets only 0.
            parcel.writeInt(quantity.also {
                if (it != null) parcel.writeInt(1)
            } ?: 0)
            // Parcel's own length prefix lets a null list come back as null through
            // createStringArrayList.
            parcel.writeStringList(ticketIds)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        parcel.writeParcelable(event, flags)
        // The let block ends in forEach, which returns Unit. The elvis branch therefore writes 0
        // only when quantityOptions is null.
        quantityOptions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { option -> option.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
    }
}
