/*
 * Holds the status of one performer ingestion service as read by Gson, and makes it Parcelable so
 * it can be passed between Android components. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: job status, count, updated date, service, connected flag,
 * id. Each nullable enum or Int is preceded by an int marker, 1 when present and 0 when null, so
 * the reader knows whether a value follows.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PerformerIngestionServiceStatus (

    @SerializedName("status")
    var serverIngestionJobStatus: ServerIngestionJobStatus?,
    @SerializedName("count")
    var performerCount: Int?,
    @JvmField var updated: Date?,
    var service: PerformerIngestionService?,
    @SerializedName("is_connected")
    var isConnected: Boolean,
    @JvmField var id: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name and read back with valueOf, which throws if the name is not a
     * constant of that enum. A null count writes only 0, while a count of 5 writes 1 and then 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val localIngestionJobStatus = serverIngestionJobStatus
        if (localIngestionJobStatus != null) {
            dest.writeInt(1)
            dest.writeString(localIngestionJobStatus.name)
        } else {
            dest.writeInt(0)
        }

        val localPerformerCount = performerCount
        if (localPerformerCount != null) {
            dest.writeInt(1)
            dest.writeInt(localPerformerCount)
        } else {
            dest.writeInt(0)
        }

        // writeSerializable records null on its own, so no presence marker is written for the
        // date.
        dest.writeSerializable(updated)

        val localService = service
        if (localService != null) {
            dest.writeInt(1)
            dest.writeString(localService.name)
        } else {
            dest.writeInt(0)
        }

        // The non-null Boolean is stored as an int, and any nonzero value reads back as true.
        dest.writeInt(if (isConnected) 1 else 0)
        dest.writeString(id)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PerformerIngestionServiceStatus> {
            override fun createFromParcel(source: Parcel): PerformerIngestionServiceStatus {
                return PerformerIngestionServiceStatus(
                    if (source.readInt() != 0) ServerIngestionJobStatus.valueOf(source.readString()!!) else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readSerializable() as Date?,
                    if (source.readInt() != 0) PerformerIngestionService.valueOf(source.readString()!!) else null,
                    source.readInt() != 0,
                    source.readString())
            }

            override fun newArray(size: Int): Array<PerformerIngestionServiceStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
