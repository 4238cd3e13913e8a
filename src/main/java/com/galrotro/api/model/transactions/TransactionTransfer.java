/*
 * Transaction wrapping a Transfer. writeToParcel appends the transfer after the base Transaction
 * fields, and the Parcel constructor reads it back from that same position.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.domain.common.model.transfers.Transfer;

public class TransactionTransfer extends Transaction {

    public Transfer data;

    public TransactionTransfer() {
    }

    protected TransactionTransfer(Parcel in) {
        super(in);
        // Transfer's class loader resolves the parcelled class name, and a transfer that was null
        // when written is read back as null.
        data = in.readParcelable(Transfer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Keep this after super.writeToParcel, since the constructor reads the base fields before
        // data.
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<TransactionTransfer> CREATOR = new Parcelable.Creator<TransactionTransfer>() {
        @Override
        public TransactionTransfer createFromParcel(Parcel source) {
            return new TransactionTransfer(source);
        }

        @Override
        public TransactionTransfer[] newArray(int size) {
            return new TransactionTransfer[size];
        }
    };
}
