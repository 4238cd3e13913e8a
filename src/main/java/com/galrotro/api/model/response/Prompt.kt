/*
 * Parcelable prompt model that Gson fills from JSON, with dataType and styleType taken from
 * snake_case keys. Only id is non-null. Each nested value (style, data and meta) is written after
 * a 1/0 flag so that null round-trips. createFromParcel must read in exactly the order
 * writeToParcel writes: type, dataType, styleType, data, id, meta.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prompt(
        @JvmField val type: String? = null,
        @SerializedName("data_type")
        @JvmField val dataType: String? = null,
        @SerializedName("style_type")
        @JvmField val styleType: PromptStyleType? = null,
        @JvmField val data: PromptData? = null,
        @JvmField val id: String,
        @JvmField val meta: PromptMeta? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(dataType)
        val styleType = styleType
        if (styleType != null) {
            parcel.writeInt(1)
            // The enum is stored by constant name and restored with valueOf, so renaming a
            // PromptStyleType constant breaks reading parcels that hold the old name.
            parcel.writeString(styleType.name)
        } else {
            parcel.writeInt(0)
        }
        val data = data
        if (data != null) {
            parcel.writeInt(1)
            // Written inline without a class name, so it is read back through PromptData.CREATOR
            // directly.
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(id)
        val meta = meta
        if (meta != null) {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Prompt> {
        override fun createFromParcel(parcel: Parcel): Prompt {
            return Prompt(
                    type = parcel.readString(),
                    dataType = parcel.readString(),
                    styleType = if (parcel.readInt() != 0) PromptStyleType.valueOf(parcel.readString()!!) else null,
                    data = if (parcel.readInt() != 0) PromptData.CREATOR.createFromParcel(parcel) else null,
                    id = parcel.readString()!!,
                    meta = if (parcel.readInt() != 0) PromptMeta.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Prompt?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
