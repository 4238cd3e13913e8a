/*
 * Holds an ordered list of My Tickets feed items plus an optional header, and parcels it by hand.
 * Items are written as a count and then one writeParcelable each. That call records each item's
 * concrete class, so readParcelable can rebuild subclasses such as the prompt type. The display
 * info follows behind a 1/0 presence flag, and Creator reads the fields back in exactly that
 * order.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedList

data class MyTicketsBuzzfeedList(
    override val content: List<MyTicketsBuzzfeedContent>,
    @SerializedName("display_info")
    val displayInfo: DisplayInfo?
) : BuzzfeedList(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsBuzzfeedList> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Three items write 3, then three parcelables, then the display info flag; an empty list
        // writes just 0 before the flag.
        dest.writeInt(content.size)
        content.forEach { dest.writeParcelable(it, flags) }
        displayInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<MyTicketsBuzzfeedList> {
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedList {
            val size = parcel.readInt()
            val content = ArrayList<MyTicketsBuzzfeedContent?>(size).apply {
                repeat(size) {
                    // The class loader of this class is used to resolve each item's recorded class
                    // name.
                    add(parcel.readParcelable(MyTicketsBuzzfeedList::class.java.classLoader))
                }
            }

            // The writer only stores non-null items from a non-null list, so the unchecked cast to
            // a non-null element type holds for its own parcels.
            @Suppress("UNCHECKED_CAST")
            return MyTicketsBuzzfeedList(
                content = content as List<MyTicketsBuzzfeedContent>,
                displayInfo = if (parcel.readInt() != 0) {
                    DisplayInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The header defaults to null so DisplayInfo() can be built with no arguments; writeString
     * stores that null directly.
     */
    data class DisplayInfo(
        val header: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(header)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DisplayInfo> = Creator()
        }

        class Creator : Parcelable.Creator<DisplayInfo> {
            override fun createFromParcel(parcel: Parcel): DisplayInfo {
                return DisplayInfo(
                    header = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DisplayInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
