/*
 * Holds one calendar row as listed by the store (its id, name and email) and makes it Parcelable
 * by writing and reading those three fields in the same order.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.os.Parcel
import android.os.Parcelable

data class UserCalendarViewModel(
    val calendarId: Long = 0,
    val calendarName: String? = null,
    val calendarEmail: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(calendarId)
        parcel.writeString(calendarName)
        parcel.writeString(calendarEmail)
    }

    /**
     * Reads the fields in the order writeToParcel writes them (id, name, email), and the two
     * orders must stay in step.
     */
    class Creator : Parcelable.Creator<UserCalendarViewModel> {
        override fun createFromParcel(parcel: Parcel): UserCalendarViewModel {
            return UserCalendarViewModel(parcel.readLong(), parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<UserCalendarViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCalendarViewModel> = Creator()
    }
}
