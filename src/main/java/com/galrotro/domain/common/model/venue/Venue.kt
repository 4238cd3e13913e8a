/*
 * Venue holds one venue's data, filled from JSON by Gson (the SerializedName keys map snake_case
 * fields) and passed between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order. Each nullable nested object or list is preceded by an int flag, 1 for present
 * and 0 for null, and each list also by its size. The private Parcel constructor reads the same
 * sequence back, so any field added, removed or reordered must be changed in both places.
 * VenueStats nests the same pattern for a single int.
 */
package com.galrotro.domain.common.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.pass.Pass
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and fields
 * missing from the input keep these defaults.
 */
data class Venue(
        @JvmField
        var id: Long = 0,
        var city: String? = null,
        var country: String? = null,
        var name: String = "",

        @SerializedName("extended_address")
        var extendedAddress: String? = null,

        @JvmField
        var url: String = "",
        var state: String? = null,
        @JvmField
        var links: List<Link>? = ArrayList(),
        var score: Float = 0.0f,

        @SerializedName("postal_code")
        var postalCode: String? = null,

        var location: LatLonLocation? = null,
        var address: String? = null,

        @SerializedName("display_location")
        var displayLocation: String? = null,

        var images: Image? = Image(),
        @JvmField
        var image: String? = null,
        var stats: VenueStats? = VenueStats(),

        @JvmField
        @SerializedName("passes")
        val passes: List<Pass>? = emptyList()
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Venue> = object : Parcelable.Creator<Venue> {
            override fun createFromParcel(`in`: Parcel): Venue {
                return Venue(`in`)
            }

            override fun newArray(size: Int): Array<Venue?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.city)
        dest.writeString(this.country)
        dest.writeString(this.name)
        dest.writeString(this.extendedAddress)
        dest.writeString(this.url)
        dest.writeString(this.state)
        // A non-null list is written as flag 1, its size, then each Link's own parcel data; two
        // links give 1, 2, link, link. A null list writes only 0 and is read back as null, not as
        // an empty list.
        if (links != null) {
            dest.writeInt(1)
            val localList = this.links
            dest.writeInt(localList!!.size)
            for (item in localList) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeFloat(this.score)
        dest.writeString(this.postalCode)
        // Single nested objects use the same 1/0 flag before their own parcel data.
        if (location != null) {
            dest.writeInt(1)
            this.location!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.address)
        dest.writeString(this.displayLocation)
        if (images != null) {
            dest.writeInt(1)
            this.images!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.image)
        if (stats != null) {
            dest.writeInt(1)
            this.stats!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Passes are written last with the same flag-and-size scheme as links, so the reader must
        // handle them last too.
        if (passes != null) {
            dest.writeInt(1)
            val localList = this.passes
            dest.writeInt(localList!!.size)
            for (item in localList) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The !! on name and url relies on
     * those fields always being written non-null; a parcel holding null there throws
     * NullPointerException.
     */
    private constructor(`in`: Parcel) : this(
            id = `in`.readLong(),
            city = `in`.readString(),
            country = `in`.readString(),
            name = `in`.readString()!!,
            extendedAddress = `in`.readString(),
            url = `in`.readString()!!,
            state = `in`.readString(),
            links = if (`in`.readInt() != 0) {
                // Reached only after the flag read in the condition was non-zero, so the next int
                // is the list size.
                val links = java.util.ArrayList<Link>()
                val size = `in`.readInt()
                for (i in 0 until size) {
                    links.add(Link.CREATOR.createFromParcel(`in`))
                }
                links
            } else {
                null
            },
            score = `in`.readFloat(),
            postalCode = `in`.readString(),
            location = if (`in`.readInt() != 0) {
                LatLonLocation.CREATOR.createFromParcel(`in`)
            } else {
                null
            },
            address = `in`.readString(),
            displayLocation = `in`.readString(),
            images = if (`in`.readInt() != 0) {
                // Image is rebuilt through the kotlinx.parcelize creator lookup instead of a
                // hand-written CREATOR field.
                parcelableCreator<Image>().createFromParcel(`in`)
            } else {
                null
            },
            image = `in`.readString(),
            stats = if (`in`.readInt() != 0) {
                VenueStats.CREATOR.createFromParcel(`in`)
            } else {
                null
            },
            passes = if (`in`.readInt() != 0) {
                // This mirrors the links branch, so a list written empty (size 0) comes back as an
                // empty list.
                val passes = java.util.ArrayList<Pass>()
                val size = `in`.readInt()
                for (i in 0 until size) {
                    passes.add(Pass.CREATOR.createFromParcel(`in`))
                }
                passes
            } else {
                null
            }
    )

    /**
     * VenueStats carries only the event count and round-trips it as a single int.
     */
    data class VenueStats(@SerializedName("event_count") var eventCount: Int = 0) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<VenueStats> = object : Parcelable.Creator<VenueStats> {
                override fun createFromParcel(`in`: Parcel): VenueStats {
                    return VenueStats(`in`)
                }

                override fun newArray(size: Int): Array<VenueStats?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.eventCount)
        }

        // Reads the one int that writeToParcel writes, keeping both sides symmetric.
        private constructor(`in`: Parcel) : this(eventCount = `in`.readInt())
    }
}
