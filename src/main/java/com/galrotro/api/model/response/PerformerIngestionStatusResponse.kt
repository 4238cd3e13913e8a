/*
 * Holds optional meta and an optional list of per-service ingestion statuses, and makes itself
 * Parcelable by hand. Gson fills serviceStatuses from the "services" key. writeToParcel and
 * CREATOR.createFromParcel must use the same order: meta, then a presence flag, then the count and
 * each status.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.performeringestion.PerformerIngestionServiceStatus
import com.galrotro.domain.common.model.response.meta.Meta

data class PerformerIngestionStatusResponse(
    @JvmField val meta: Meta?,
    @SerializedName("services") val serviceStatuses: ArrayList<PerformerIngestionServiceStatus>? = arrayListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        // Copied to a local so the null check smart-casts it for the loop.
        val serviceStatuses = serviceStatuses
        // A leading 1/0 marks whether the list is present
        if (serviceStatuses != null) {
            parcel.writeInt(1)
            parcel.writeInt(serviceStatuses.size)
            for (status in serviceStatuses) {
                // Each status is written inline with no class name, so the reader must call
                // PerformerIngestionServiceStatus.CREATOR directly rather than readParcelable.
                status.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformerIngestionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PerformerIngestionStatusResponse {
            // Uses this class's class loader to resolve Meta; a null meta written by
            // writeParcelable comes back as null.
            val meta = parcel.readParcelable<Meta>(PerformerIngestionStatusResponse::class.java.classLoader)
            // A zero flag restores serviceStatuses as null, not as the empty-list default; a list
            // with 0 elements round-trips as an empty list.
            val serviceStatuses = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PerformerIngestionServiceStatus>(size)
                repeat(size) {
                    list.add(PerformerIngestionServiceStatus.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return PerformerIngestionStatusResponse(meta, serviceStatuses)
        }

        override fun newArray(size: Int): Array<PerformerIngestionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
