/*
 * Transaction whose payload is a marketplace listing. The parcel holds the base fields first and
 * then data, and the Parcel constructor reads them back in that same order.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.sales.MarketplaceListing;

public class TransactionListing extends Transaction {

    public MarketplaceListing data;

    public TransactionListing() {
    }

    protected TransactionListing(Parcel in) {
        super(in);
        // MarketplaceListing's class loader lets the payload's class be resolved, and a null
        // written by writeParcelable reads back as null.
        data = in.readParcelable(MarketplaceListing.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel to match the read order in the constructor.
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<TransactionListing> CREATOR = new Parcelable.Creator<TransactionListing>() {
        @Override
        public TransactionListing createFromParcel(Parcel source) {
            return new TransactionListing(source);
        }

        @Override
        public TransactionListing[] newArray(int size) {
            return new TransactionListing[size];
        }
    };
}
