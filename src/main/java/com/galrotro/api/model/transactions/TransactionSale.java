/*
 * Transaction whose payload is a Sale. Parcelling appends the sale after the base Transaction
 * fields, and the constructor reads it back at that same position.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.sales.Sale;

public class TransactionSale extends Transaction {

    public Sale data;

    public TransactionSale() {
    }

    protected TransactionSale(Parcel in) {
        super(in);
        // Sale's class loader resolves the class name that writeParcelable stored, and a null sale
        // reads back as null.
        data = in.readParcelable(Sale.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing data after the base fields mirrors the constructor's read order. Swapping them
        // would misalign the parcel.
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<TransactionSale> CREATOR = new Parcelable.Creator<TransactionSale>() {
        @Override
        public TransactionSale createFromParcel(Parcel source) {
            return new TransactionSale(source);
        }

        @Override
        public TransactionSale[] newArray(int size) {
            return new TransactionSale[size];
        }
    };
}
