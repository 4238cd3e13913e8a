/*
 * Holds an event's scheduling times, which Gson fills from JSON and Android passes between
 * components as a Parcel. The four takeover and brightness fields and eventStartUtc are parsed
 * with UtcIso8601DateTypeAdapter, while eventStartLocal uses Gson's default date handling. The
 * parcel constructor and writeToParcel must keep the same field order, or values shift into the
 * wrong properties.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

data class Schedule(
    @SerializedName("event_date_tbd")
    private val _eventDateTbd: Boolean = false,

    @SerializedName("event_start_local")
    val eventStartLocal: Date? = null,

    @SerializedName("event_start_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val eventStartUtc: Date? = null,

    @SerializedName("event_time_tbd")
    private val _eventTimeTbd: Boolean = false,

    @SerializedName("takeover_start_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val takeoverStartUtc: Date? = null,

    @SerializedName("takeover_end_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val takeoverEndUtc: Date? = null,

    @SerializedName("brightness_start_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val brightnessStartUtc: Date? = null,

    @SerializedName("brightness_end_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val brightnessEndUtc: Date? = null
) : Parcelable {

    val eventDateTbd: Boolean get() = _eventDateTbd
    val eventTimeTbd: Boolean get() = _eventTimeTbd

    /**
     * Reads values in exactly the order writeToParcel writes them; any nonzero int becomes true,
     * and a null Date comes back as null through the cast.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?
    )


    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Flags travel as 1 or 0 and are decoded by readInt() != 0 in the parcel constructor.
        parcel.writeInt(if (_eventDateTbd) 1 else 0)
        // Dates are written as Serializable objects, so a null date is carried through intact.
        parcel.writeSerializable(eventStartLocal)
        parcel.writeSerializable(eventStartUtc)
        parcel.writeInt(if (_eventTimeTbd) 1 else 0)
        parcel.writeSerializable(takeoverStartUtc)
        parcel.writeSerializable(takeoverEndUtc)
        parcel.writeSerializable(brightnessStartUtc)
        parcel.writeSerializable(brightnessEndUtc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild a Schedule from a Parcel; newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : android.os.Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: android.os.Parcel): Schedule {
            return Schedule(parcel)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
