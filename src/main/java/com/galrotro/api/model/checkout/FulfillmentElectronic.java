/*
 * Electronic fulfillment: the shared base fields plus one ElectronicFulfillmentData payload, which
 * takes part in equality, hashing and Parcel transfer. The payload is written after the base
 * fields and read back after them, so the two Parcel methods must keep that order.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Electronic fulfillment together with its associated data
 */
public final class FulfillmentElectronic extends Fulfillment implements Parcelable {

    public ElectronicFulfillmentData data;

    public FulfillmentElectronic() {
    }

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

        // Null and any object that is not a FulfillmentElectronic are rejected here; super.equals
        // then also demands the exact same runtime class and equal base fields before data is
        // compared.
        if (!(o instanceof FulfillmentElectronic)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        FulfillmentElectronic that = (FulfillmentElectronic) o;

        // Two null payloads count as equal; a null on only one side does not.
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the payload hash into the base hash, using 0 for a null payload.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }
    /*
    ================================================================================
    </equals and hashcode>
    ================================================================================
    */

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
        // writeParcelable records the payload's class name along with its data and handles null,
        // which is why the constructor reads it back with readParcelable and a class loader for
        // that class.
        dest.writeParcelable(this.data, flags);
    }

    protected FulfillmentElectronic(Parcel in) {
        super(in);
        this.data = in.readParcelable(ElectronicFulfillmentData.class.getClassLoader());
    }

    public static final Creator<FulfillmentElectronic> CREATOR =
            new Creator<FulfillmentElectronic>() {
                public FulfillmentElectronic createFromParcel(Parcel source) {
                    return new FulfillmentElectronic(source);
                }

                public FulfillmentElectronic[] newArray(int size) {
                    return new FulfillmentElectronic[size];
                }
            };

    /*
    ================================================================================
    </Parcelable>
    ================================================================================
    */
}
