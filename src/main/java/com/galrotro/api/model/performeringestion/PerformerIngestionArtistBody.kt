/*
 * Pairs an optional user id with an optional list of PerformerIngestionArtist and parcels both by
 * hand, using presence flags so that null survives a round trip. Artist entries are written inline
 * after a count, with no per-item header, so the reader depends on each artist consuming exactly
 * its own fields.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

data class PerformerIngestionArtistBody(
    @JvmField val user_id: Int?,
    @JvmField val artists: List<PerformerIngestionArtist>? = arrayListOf()
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable value is preceded by an int flag: 1 if the value follows, 0 if it is null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (user_id != null) {
            dest.writeInt(1)
            dest.writeInt(user_id)
        } else {
            dest.writeInt(0)
        }
        if (artists != null) {
            dest.writeInt(1)
            // The count comes before the entries so the reader knows how many to read; for two
            // artists the section holds 1, 2, then both artists' fields.
            dest.writeInt(artists.size)
            for (artist in artists) {
                artist.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerIngestionArtistBody> =
            object : Parcelable.Creator<PerformerIngestionArtistBody> {
                override fun createFromParcel(source: Parcel): PerformerIngestionArtistBody {
                    val userId = if (source.readInt() != 0) source.readInt() else null
                    var artists: ArrayList<PerformerIngestionArtist>? = null
                    if (source.readInt() != 0) {
                        var count = source.readInt()
                        artists = ArrayList(count)
                        // Loops count times, so a count of 0 yields an empty list rather than
                        // null.
                        while (count != 0) {
                            artists.add(PerformerIngestionArtist.CREATOR.createFromParcel(source))
                            count--
                        }
                    }
                    return PerformerIngestionArtistBody(userId, artists)
                }

                override fun newArray(size: Int): Array<PerformerIngestionArtistBody?> = arrayOfNulls(size)
            }
    }
}
