/*
 * Holds the result of a barcode validation call, decoded from JSON by Gson through the serialized
 * names and passed between Android components as a Parcelable. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: a 1/0 int for allValid, the nullable
 * error string, then a count followed by that many BarcodeValid entries, each handled by the
 * nested class. Changing the order on one side without the other corrupts every later field.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarcodeValidateResponse(
        @JvmField @SerializedName("all_valid") val allValid: Boolean,
        @JvmField @SerializedName("error_details") val errorMessage: String?,
        val barcodes: List<BarcodeValid>) : Parcelable {

    /**
     * For example, a parcel holding 0, null, 2 and then two entries decodes to allValid false, no
     * error message and a two-element list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt().let { size ->
                ArrayList<BarcodeValid>(size).apply {
                    // Entries are decoded one after another by the nested creator, so a null
                    // element in the list cannot be represented.
                    repeat(size) { add(BarcodeValid.CREATOR.createFromParcel(parcel)) }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allValid) 1 else 0)
        parcel.writeString(errorMessage)
        // Size followed by each entry, without per-item null markers
        parcel.writeInt(barcodes.size)
        for (valid in barcodes) {
            valid.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class BarcodeValid(val value: String,
                            @JvmField @SerializedName("is_barcode_valid") val isValid: Boolean) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeInt(if (isValid) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The name CREATOR lets Android's parceling find it as a static field, and the outer
         * constructor also calls it directly.
         */
        companion object CREATOR : Parcelable.Creator<BarcodeValid> {
            override fun createFromParcel(parcel: Parcel): BarcodeValid {
                return BarcodeValid(parcel)
            }

            override fun newArray(size: Int): Array<BarcodeValid?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BarcodeValidateResponse> {
        override fun createFromParcel(parcel: Parcel): BarcodeValidateResponse {
            return BarcodeValidateResponse(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeValidateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
