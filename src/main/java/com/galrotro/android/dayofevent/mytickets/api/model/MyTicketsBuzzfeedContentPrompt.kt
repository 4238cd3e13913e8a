/*
 * Models a prompt item in the My Tickets feed, with JSON field names mapped through Gson
 * annotations, and lets it be passed between Android components as a Parcel. Each writeToParcel
 * writes its fields in a fixed order, and the matching Creator reads them back in that same order.
 * A nullable nested object is preceded by an int flag, 1 if present and 0 if not. A list is
 * preceded by a flag and then its size. Changing a field on one side without the other shifts
 * every later read.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.image.Image
import kotlinx.parcelize.parcelableCreator

data class MyTicketsBuzzfeedContentPrompt(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data
) : MyTicketsBuzzfeedContent(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsBuzzfeedContentPrompt> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Mirrors Creator.createFromParcel step for step; writeString and writeParcelable both accept
     * null, so id, type and localMetadata need no flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeParcelable(localMetadata, flags)
        // A null meta costs a single 0; a present one is 1 followed by its own fields.
        meta?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // Data is non-null, so it is written last with no presence flag.
        data.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<MyTicketsBuzzfeedContentPrompt> {
        /**
         * The writer always stores a non-null id, so the !! holds for parcels produced by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentPrompt {
            return MyTicketsBuzzfeedContentPrompt(
                id = parcel.readString()!!,
                type = parcel.readString(),
                localMetadata = parcel.readParcelable(MyTicketsBuzzfeedContentPrompt::class.java.classLoader),
                meta = if (parcel.readInt() != 0) {
                    // A non-zero flag means the meta fields follow, rebuilt through the creator
                    // from kotlinx.parcelize.
                    parcelableCreator<MyTicketsBuzzfeedContent.MetaDefault>().createFromParcel(parcel)
                } else {
                    null
                },
                data = Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentPrompt?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the prompt's payload, named display_info in the JSON for the display fields; images go
     * through writeParcelable, which also handles null.
     */
    data class Data(
        val images: Image?,
        @SerializedName("display_info")
        val displayInfo: DisplayInfo?,
        val actions: List<Action>?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(images, flags)
            displayInfo?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: dest.writeInt(0)
            // Two actions write 1, 2, then both action bodies; an empty list writes 1, 0; null
            // writes only 0, so empty and null stay distinct after reading.
            actions?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { action -> action.writeToParcel(dest, 0) }
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val images = parcel.readParcelable<Image>(Data::class.java.classLoader)
                val displayInfo = if (parcel.readInt() != 0) {
                    DisplayInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // The first int is the presence flag and the second is the count, in the order the
                // writer put them.
                val actions = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The capacity is set to the stored count, and repeat reads exactly that many
                    // actions so the next field starts where the writer left it.
                    ArrayList<Action>(size).apply {
                        repeat(size) {
                            add(parcelableCreator<Action>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }

                return Data(images, displayInfo, actions)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Text fields may be null, but imageOnly is a plain Boolean and is always present in the
         * parcel.
         */
        data class DisplayInfo(
            @SerializedName("short_description")
            val shortDescription: String?,
            @SerializedName("short_name")
            val shortName: String?,
            val name: String?,
            @SerializedName("image_only")
            val imageOnly: Boolean
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(shortDescription)
                dest.writeString(shortName)
                dest.writeString(name)
                // Parcel has no Boolean writer here, so true is stored as 1 and false as 0; any
                // non-zero value reads back as true.
                dest.writeInt(if (imageOnly) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DisplayInfo> = Creator()
            }

            class Creator : Parcelable.Creator<DisplayInfo> {
                override fun createFromParcel(parcel: Parcel): DisplayInfo {
                    // Named arguments follow the write order: shortDescription, shortName, name,
                    // then the imageOnly int.
                    return DisplayInfo(
                        shortDescription = parcel.readString(),
                        shortName = parcel.readString(),
                        name = parcel.readString(),
                        imageOnly = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<DisplayInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
