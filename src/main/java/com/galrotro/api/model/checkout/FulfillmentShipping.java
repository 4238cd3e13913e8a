/*
 * Shipping fulfillment: the shared base fields followed by one ShippingFulfillmentData payload.
 * The payload joins the base fields in equals and hashCode and is parceled right after them, so
 * the write and read sides must append and consume it in the same position.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Contains information about shipping
 */
public final class FulfillmentShipping extends Fulfillment implements Parcelable {

    public ShippingFulfillmentData data;

    public FulfillmentShipping() {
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

        // instanceof turns away null and other types; super.equals then further requires the
        // identical runtime class and matching base fields.
        if (!(o instanceof FulfillmentShipping)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        FulfillmentShipping that = (FulfillmentShipping) o;

        // Null-aware comparison of the payload: both null is equal, one null is not.
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same 31-based combination the base class uses, extended with the payload's hash or 0.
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
        dest.writeParcelable(this.data, flags);
    }

    protected FulfillmentShipping(Parcel in) {
        super(in);
        // The class loader of ShippingFulfillmentData is passed so readParcelable can resolve the
        // class name stored by writeParcelable; a null payload written earlier comes back as null.
        this.data = in.readParcelable(ShippingFulfillmentData.class.getClassLoader());
    }

    public static final Creator<FulfillmentShipping> CREATOR =
            new Creator<FulfillmentShipping>() {
                public FulfillmentShipping createFromParcel(Parcel source) {
                    return new FulfillmentShipping(source);
                }

                public FulfillmentShipping[] newArray(int size) {
                    return new FulfillmentShipping[size];
                }
            };
    /*
    ================================================================================
    </Parcelable>
    ================================================================================
    */
}
