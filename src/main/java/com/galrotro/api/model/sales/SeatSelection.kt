/*
 * Carries a seat-selection flag, an optional message and nullable lists of strings, filled from
 * JSON through Gson keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep one order: the flag as an int, the message, then the list
 * block.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatSelection(
        @SerializedName("selection_enabled")
        @JvmField
        var selectionEnabled: Boolean,

        @JvmField
        var message: String?,

        @SerializedName("available_selections")
        @JvmField
        var availableSelections: List<List<String>>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selectionEnabled) 1 else 0)
        parcel.writeString(message)
        parcel.apply {
            // A 1 marker before the size lets the reader tell null (0 alone) from empty (1, 0);
            // for example [["A","B"],["C"]] writes 1, 2, then two string lists.
            availableSelections?.let { list ->
                writeInt(1)
                writeInt(list.size)
                for (innerList in list) {
                    writeStringList(innerList)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SeatSelection> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): SeatSelection {
            var selectionEnabled = `in`.readInt() != 0
            var message = `in`.readString()

            var availableSelections: MutableList<List<String>?>? = null
            if (`in`.readInt() != 0) {
                availableSelections = mutableListOf()
                // The count is read once when the range is built, so each loop step reads only one
                // string list.
                for (i in 0 until `in`.readInt()) {
                    availableSelections.add(`in`.createStringArrayList())
                }
            }

            return SeatSelection(selectionEnabled, message, availableSelections as List<List<String>>?)
        }

        override fun newArray(size: Int): Array<SeatSelection?> {
            return arrayOfNulls(size)
        }

    }
}
