/*
 * Holds the status, display text, message, timestamp and type shared by the concrete fulfillment
 * classes. Gson fills these fields from JSON, and Android moves them between components through a
 * Parcel. Subclasses append their own data after the base fields in the Parcel methods, so the
 * write and read sides here must stay in step field by field.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter;

import java.util.Date;

/**
 * Base class for all fulfillment types
 */
public abstract class Fulfillment implements Parcelable {

    public String status;
    /**
     * Gson reads and writes this field under the JSON key display_status; dateTime below likewise
     * uses datetime_utc and is converted by the named adapter.
     */
    @SerializedName("display_status")
    public String displayStatus;
    public String message;
    @JsonAdapter(UtcIso8601DateTypeAdapter.class)
    @SerializedName("datetime_utc")
    public Date   dateTime;
    public FulfillmentType type;

    public static final String SHIP       = "ship";
    public static final String ELECTRONIC = "electronic";

    public Fulfillment() {}

    /*
    ================================================================================
    <Parcelable>
    ================================================================================
    */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.displayStatus);
        dest.writeString(this.message);
        // A long cannot be null, so a null date is written as the sentinel -1 instead of epoch
        // milliseconds, and the constructor maps -1 back to null.
        dest.writeLong(dateTime != null ? dateTime.getTime() : -1);
        // The enum goes across as its ordinal, or -1 for null, so the reading side must see
        // FulfillmentType constants in the same declaration order or it restores a different
        // constant.
        int tmpType = this.type == null ? -1 : this.type.ordinal();
        dest.writeInt(tmpType);
    }

    /**
     * Subclass Parcel constructors call this before reading anything else, which leaves the parcel
     * positioned just after the int written for type.
     */
    protected Fulfillment(Parcel in) {
        this.status = in.readString();
        this.displayStatus = in.readString();
        this.message = in.readString();
        long tmpDateTime = in.readLong();
        this.dateTime = tmpDateTime == -1 ? null : new Date(tmpDateTime);
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : FulfillmentType.values()[tmpType];
    }
    /*
    ================================================================================
    </Parcelable>
    ================================================================================
    */

    /*
    ================================================================================
    <equals and hashcode>
    ================================================================================
    */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof makes instances of two different
        // subclasses unequal even when every shared field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Fulfillment that = (Fulfillment) o;
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (displayStatus != null ? !displayStatus.equals(that.displayStatus) : that.displayStatus != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (dateTime != null ? !dateTime.equals(that.dateTime) : that.dateTime != null) {
            return false;
        }
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares with the multiply-by-31 scheme, a
        // null field adding 0, so equal objects get equal hashes.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (displayStatus != null ? displayStatus.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
    /*
    ================================================================================
    </equals and hashcode>
    ================================================================================
    */
}
