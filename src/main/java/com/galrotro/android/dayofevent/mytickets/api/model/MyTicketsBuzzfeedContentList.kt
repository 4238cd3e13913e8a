/*
 * Carries a list-type content item and its paging metadata across Android parcels, writing and
 * reading the fields by hand in a fixed order. writeToParcel writes id, then type, then data, then
 * a 1/0 flag followed by meta, then localMetadata. CREATOR.createFromParcel reads the fields back
 * in that same order, so any change to one side must be made to the other as well. Meta uses the
 * same flag-then-payload pattern for its experiments list and writes a count before the elements.
 * Auto-pagination follows the list style.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import kotlinx.parcelize.parcelableCreator

data class MyTicketsBuzzfeedContentList(
    override val id: String,
    override val type: String?,
    override val data: MyTicketsBuzzfeedList,
    override val meta: Meta?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?
) : MyTicketsBuzzfeedContent(),
    BuzzfeedContentList<MyTicketsBuzzfeedDataType, MyTicketsBuzzfeedStyleType>,
    Parcelable {
    /**
     * Pagination is driven only by the style check in isVerticalList.
     */
    override fun shouldAutoPaginate(): Boolean {
        return isVerticalList
    }

    /**
     * True only when styleType equals LIST_VERTICAL; any other value gives false.
     */
    override val isVerticalList: Boolean
        get() = styleType == MyTicketsBuzzfeedStyleType.LIST_VERTICAL

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(type)
            // data is written with no presence flag, so it must never be null, and the reader
            // calls MyTicketsBuzzfeedList.CREATOR on it unconditionally.
            data.writeToParcel(this, 0)
            // Presence marker: writes 1 followed by meta's fields, or a lone 0 when meta is null;
            // createFromParcel checks this int before it parses a Meta.
            meta?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            // writeParcelable records the class along with the object, so readParcelable can
            // rebuild it or return null; it must stay last to match the reader.
            writeParcelable(localMetadata, flags)
        }
    }

    data class Meta(
        override val cache: Boolean = false,
        override val experiments: List<MyTicketsBuzzfeedContent.Meta.Experiment>? = emptyList(),
        @SerializedName("head_url")
        var headUrl: String? = null,
        @SerializedName("next_url")
        var nextUrl: String? = null
    ) : MyTicketsBuzzfeedContent.Meta(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Booleans travel as ints, and the reader treats any nonzero value as true.
                writeInt(if (cache) 1 else 0)
                // Layout is 0 when the list is null; otherwise it is 1, the size, and then each
                // element. For example, two experiments give 1, 2, exp1, exp2. An empty list
                // writes 1, 0 and reads back as an empty list, not as null.
                experiments?.let {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {
                        it.writeToParcel(this, 0)
                    }
                } ?: writeInt(0)
                writeString(headUrl)
                writeString(nextUrl)
            }
        }

        companion object CREATOR : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(
                    cache = parcel.readInt() != 0,
                    experiments = if (parcel.readInt() != 0) {
                        // The count written after the flag sets how many Experiment objects the
                        // parcelize-generated creator rebuilds.
                        val size = parcel.readInt()
                        mutableListOf<MyTicketsBuzzfeedContent.Meta.Experiment>().apply {
                            repeat(size) { add(parcelableCreator<MyTicketsBuzzfeedContent.Meta.Experiment>().createFromParcel(parcel)) }
                        }
                    } else {
                        null
                    },
                    headUrl = parcel.readString(),
                    nextUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentList> {
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentList {
            return MyTicketsBuzzfeedContentList(
                id = parcel.readString()!!,
                type = parcel.readString(),
                data = MyTicketsBuzzfeedList.CREATOR.createFromParcel(parcel),
                meta = if (parcel.readInt() != 0) Meta.CREATOR.createFromParcel(parcel) else null,
                localMetadata = parcel.readParcelable<BuzzfeedContent.LocalMetadata>(
                    MyTicketsBuzzfeedContentList::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentList?> {
            return arrayOfNulls(size)
        }
    }
}
