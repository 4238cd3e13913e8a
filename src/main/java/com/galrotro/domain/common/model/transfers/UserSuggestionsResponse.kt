/*
 * Pairs a Meta with the UserSuggestions payload, both null by default. Meta is written with
 * writeParcelable and read back with this class's loader. The suggestions then follow behind a 1/0
 * flag, so null suggestions write only 0.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class UserSuggestionsResponse(
    var meta: Meta? = null,
    var suggestions: UserSuggestions? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(meta, flags)
            suggestions?.run {
                writeInt(1)
                // Inside run the receiver is already non-null, and calling through the property
                // writes that same object.
                suggestions?.writeToParcel(dest, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserSuggestionsResponse> {
        /**
         * Reads meta first and then the flag, matching the write order.
         */
        override fun createFromParcel(source: Parcel) = UserSuggestionsResponse(
            meta = source.readParcelable(UserSuggestionsResponse::class.java.classLoader),
            suggestions = if (source.readInt() != 0) UserSuggestions.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<UserSuggestionsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSuggestionsResponse> = Creator()
    }
}
