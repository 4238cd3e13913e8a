/*
 * Describes one artist with an id, an optional name, an album count and a track count, and parcels
 * them as long, string, int, int. PerformerIngestionArtistBody writes each list entry by calling
 * writeToParcel directly and reads it back through CREATOR, so this layout is also part of that
 * body's parcel format.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

data class PerformerIngestionArtist(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val album_count: Int,
    @JvmField val track_count: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(album_count)
        dest.writeInt(track_count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerIngestionArtist> =
            object : Parcelable.Creator<PerformerIngestionArtist> {
                // Reads in the write order; a mismatch here would shift every later value,
                // including those of the following artists in a body.
                override fun createFromParcel(source: Parcel): PerformerIngestionArtist =
                    PerformerIngestionArtist(
                        source.readLong(),
                        source.readString(),
                        source.readInt(),
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<PerformerIngestionArtist?> = arrayOfNulls(size)
            }
    }
}
