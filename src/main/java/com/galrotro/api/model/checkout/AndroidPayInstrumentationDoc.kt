/*
 * Wraps a version number, a list of instrument infos and a list of payment description strings,
 * with JSON names set by Gson annotations, and moves them through a Parcel. writeToParcel writes
 * the version, a 0/1 presence flag, the count and each info, then the string list, and
 * createFromParcel reads in exactly that order, so the two must change together.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AndroidPayInstrumentationDoc(
    val version: Int = VERSION,
    @SerializedName("instrument_info") var instrumentInfos: MutableList<AndroidPayInstrumentInfo>? = mutableListOf(),
    @SerializedName("payment_descriptions") var paymentDescriptions: MutableList<String>? = mutableListOf()
) : Parcelable {
    companion object {
        const val VERSION = 1
        @JvmField
        val CREATOR = object : Parcelable.Creator<AndroidPayInstrumentationDoc> {

            override fun createFromParcel(parcel: Parcel): AndroidPayInstrumentationDoc {

                val version = parcel.readInt()
                val instrumentInfos = mutableListOf<AndroidPayInstrumentInfo>()

                // A nonzero flag means the writer found a non-null list; only then are the size
                // and the entries present in the parcel.
                val infoNotNull = parcel.readInt() != 0

                if (infoNotNull) {
                    val instrumentInfosSize = parcel.readInt()
                    repeat(instrumentInfosSize) {
                        // Each entry is read inline through the same creator that its
                        // writeToParcel pairs with, so no per-item class name is stored.
                        val instrumentInfo = AndroidPayInstrumentInfo.CREATOR.createFromParcel(parcel)
                        instrumentInfos.add(instrumentInfo)
                    }
                }

                val paymentDescriptions = parcel.createStringArrayList()

                // A cleared flag means the list was written as null
                return AndroidPayInstrumentationDoc(version, if (infoNotNull) instrumentInfos else null, paymentDescriptions)
            }

            override fun newArray(size: Int): Array<AndroidPayInstrumentationDoc?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)

        // Writing 1 and then the size lets an empty list, stored as 1 followed by 0, read back as
        // empty rather than as null.
        if (instrumentInfos != null) {
            parcel.writeInt(1)
            parcel.writeInt(instrumentInfos!!.size)
            instrumentInfos!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeStringList(paymentDescriptions)
    }

    override fun describeContents(): Int {
        return 0
    }

}
