/*
 * Carries a notice content item, made of a description and a two-part title, across Android
 * parcels with hand-written serialization. The write order is id, then type, then localMetadata,
 * then a 1/0 flag with meta, then data; data holds the description followed by the title's primary
 * and secondary strings. The outer CREATOR reads in exactly this order. It calls Data.CREATOR,
 * which in turn calls Title.CREATOR, so the nested fields are read inline with no flags. This
 * order differs from the list variant, where meta comes before localMetadata.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import kotlinx.parcelize.parcelableCreator

data class MyTicketsBuzzfeedContentNotice(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data
) : MyTicketsBuzzfeedContent(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // localMetadata is written before the meta flag here, and createFromParcel reads it in the
        // same position.
        parcel.writeParcelable(localMetadata, flags)
        // Writes 1 and then meta's fields, or just 0 when meta is null.
        meta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // data has no presence flag and must be non-null; it is always read last.
        data.writeToParcel(parcel, 0)
    }

    data class Data(
        val description: String,
        val title: Title
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            // Title's strings follow the description directly, so Title.CREATOR must run right
            // after the description is read.
            title.writeToParcel(parcel, 0)
        }

        data class Title(
            val primary: String,
            val secondary: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(primary)
                parcel.writeString(secondary)
            }

            companion object CREATOR : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel): Title {
                    // Both strings are non-null on write, so a null here can only come from a
                    // misaligned parcel, and !! then throws.
                    return Title(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Title?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads the description first and then the title, matching writeToParcel.
                return Data(parcel.readString()!!, Title.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentNotice> {
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentNotice {
            return MyTicketsBuzzfeedContentNotice(
                id = parcel.readString()!!,
                type = parcel.readString(),
                localMetadata = parcel.readParcelable<BuzzfeedContent.LocalMetadata>(
                    MyTicketsBuzzfeedContentNotice::class.java.classLoader
                ),
                meta = if (parcel.readInt() != 0) parcelableCreator<MyTicketsBuzzfeedContent.MetaDefault>().createFromParcel(parcel) else null,
                data = Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentNotice?> {
            return arrayOfNulls(size)
        }
    }
}
