/*
 * Parcelable action attached to a prompt, with an optional type, url and text. The type is flagged
 * with 1/0 and stored by enum name. The two strings follow in the order that createFromParcel
 * reads them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

data class PromptAction(
        @JvmField val type: PromptActionType?,
        @JvmField val url: String?,
        @JvmField val text: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val type = type
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<PromptAction> {
        override fun createFromParcel(parcel: Parcel): PromptAction {
            return PromptAction(
                    if (parcel.readInt() != 0) PromptActionType.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromptAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
