/*
 * Holds a connection status string, an optional Meta object and a status id, parcelled in that
 * order. The nested Meta goes through writeParcelable, which records its class so readParcelable
 * can find the matching creator through this class's loader when reading.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.response.meta.Meta

data class PerformerIngestionConnectionStatus(
    @JvmField var status: String?,
    @JvmField var meta: Meta?,
    @JvmField var status_id: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeParcelable(meta, flags)
        dest.writeString(status_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerIngestionConnectionStatus> =
            object : Parcelable.Creator<PerformerIngestionConnectionStatus> {
                override fun createFromParcel(source: Parcel): PerformerIngestionConnectionStatus =
                    PerformerIngestionConnectionStatus(
                        source.readString(),
                        source.readParcelable<Meta>(PerformerIngestionConnectionStatus::class.java.classLoader),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<PerformerIngestionConnectionStatus?> = arrayOfNulls(size)
            }
    }
}
