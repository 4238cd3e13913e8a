/*
 * A transaction with no payload of its own. It parcels exactly the base Transaction fields,
 * because it inherits writeToParcel and its Parcel constructor only delegates to super.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transaction whose type has no class of its own.
 */
public class TransactionDefault extends Transaction {

    public TransactionDefault() {
    }

    protected TransactionDefault(Parcel in) {
        // Must read the same fields, in the same order, that the inherited writeToParcel wrote.
        super(in);
    }

    public static final Parcelable.Creator<TransactionDefault> CREATOR = new Parcelable.Creator<TransactionDefault>() {
        @Override
        public TransactionDefault createFromParcel(Parcel source) {
            return new TransactionDefault(source);
        }

        @Override
        public TransactionDefault[] newArray(int size) {
            return new TransactionDefault[size];
        }
    };
}
