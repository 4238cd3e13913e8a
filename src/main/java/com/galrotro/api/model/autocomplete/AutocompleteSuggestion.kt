/*
 * Wraps an optional suggestion type and parcels it as a presence flag followed by the enum
 * constant's name.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class AutocompleteSuggestion(@JvmField public var type: AutocompleteSuggestionType? = null) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        type.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeString(it.name)
            } else {
                dest.writeInt(0)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AutocompleteSuggestion> = object : Parcelable.Creator<AutocompleteSuggestion> {
            public override fun createFromParcel(source: Parcel): AutocompleteSuggestion {
                // valueOf throws IllegalArgumentException for a name with no matching constant, so
                // the parcel must come from code with the same enum; a null type writes 0 and
                // reads back as null.
                return AutocompleteSuggestion(
                    type = if (source.readInt() != 0) AutocompleteSuggestionType.valueOf(source.readString()!!) else null
                )
            }

            public override fun newArray(size: Int): Array<AutocompleteSuggestion?> = arrayOfNulls(size)
        }
    }
}
