/*
 * Concrete fulfillment with no data beyond the shared base fields, so its Parcel writing and
 * reading just delegate to the base class and its CREATOR rebuilds it from those fields alone.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Default fulfillment.
 */
public final class FulfillmentDefault extends Fulfillment implements Parcelable {

    public FulfillmentDefault() {
    }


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
        super.writeToParcel(dest, flags);
    }

    protected FulfillmentDefault(Parcel in) {
        super(in);
    }

    /**
     * Android reads this public static field to recreate the object on the receiving side;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<FulfillmentDefault> CREATOR = new Creator<FulfillmentDefault>() {
        public FulfillmentDefault createFromParcel(Parcel source) {
            return new FulfillmentDefault(source);
        }

        public FulfillmentDefault[] newArray(int size) {
            return new FulfillmentDefault[size];
        }
    };
    /*
    ================================================================================
    </Parcelable>
    ================================================================================
     */
}
