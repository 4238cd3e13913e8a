/*
 * Transaction that carries a third-party fulfillment. Its parcel holds the base Transaction fields
 * followed by the fulfillment, and the Parcel constructor reads the two back in that order, so it
 * stays aligned with writeToParcel.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.tickets.ThirdPartyFulfillment;

public class TransactionThirdParty extends Transaction {

    public ThirdPartyFulfillment data;

    public TransactionThirdParty() {
    }

    protected TransactionThirdParty(Parcel in) {
        super(in);
        // ThirdPartyFulfillment's class loader is needed to instantiate the stored class. When
        // null was written, null is read.
        data = in.readParcelable(ThirdPartyFulfillment.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Placed after the base fields, matching where the constructor expects the payload.
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<TransactionThirdParty> CREATOR = new Parcelable.Creator<TransactionThirdParty>() {
        @Override
        public TransactionThirdParty createFromParcel(Parcel source) {
            return new TransactionThirdParty(source);
        }

        @Override
        public TransactionThirdParty[] newArray(int size) {
            return new TransactionThirdParty[size];
        }
    };
}
