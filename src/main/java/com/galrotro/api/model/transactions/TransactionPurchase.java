/*
 * Transaction carrying a Purchase. The base class parcels its own fields, then the purchase is
 * appended, and the Parcel constructor reads them back in that same order.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.checkout.Purchase;

public class TransactionPurchase extends Transaction {

    public Purchase data;

    public TransactionPurchase() {
    }

    protected TransactionPurchase(Parcel in) {
        super(in);
        // Reads with Purchase's class loader, so the stored class name can be resolved, and a
        // written null comes back as null.
        data = in.readParcelable(Purchase.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the constructor: the base fields are written first, then data.
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<TransactionPurchase> CREATOR = new Parcelable.Creator<TransactionPurchase>() {
        @Override
        public TransactionPurchase createFromParcel(Parcel source) {
            return new TransactionPurchase(source);
        }

        @Override
        public TransactionPurchase[] newArray(int size) {
            return new TransactionPurchase[size];
        }
    };
}
