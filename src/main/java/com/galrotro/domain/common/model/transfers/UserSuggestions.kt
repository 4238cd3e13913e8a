/*
 * Two nullable lists of SgUser, strangers then friends, each written with a 1/0 presence flag and
 * a size before its items. createFromParcel must read strangers before friends, because the Parcel
 * carries no field names.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser

data class UserSuggestions(
    val strangers: List<SgUser>? = mutableListOf(),
    val friends: List<SgUser>? = mutableListOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each user is written by SgUser's own writeToParcel, so SgUser.CREATOR must read
            // exactly what it writes, or the friends list will be read from misaligned data.
            strangers?.run {
                writeInt(1)
                writeInt(size)
                forEach { it.writeToParcel(dest, 0) }
            } ?: writeInt(0)
            friends?.run {
                writeInt(1)
                writeInt(size)
                forEach { it.writeToParcel(dest, 0) }
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserSuggestions> {
        /**
         * Null lists come back as null, and present ones as a MutableList of the recorded size;
         * for example, flag 1 with size 3 yields three users.
         */
        override fun createFromParcel(source: Parcel) = UserSuggestions(
            strangers = if (source.readInt() != 0) MutableList(source.readInt()) { SgUser.CREATOR.createFromParcel(source) } else null,
            friends = if (source.readInt() != 0) MutableList(source.readInt()) { SgUser.CREATOR.createFromParcel(source) } else null
        )

        override fun newArray(size: Int): Array<UserSuggestions?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSuggestions> = Creator()
    }
}
