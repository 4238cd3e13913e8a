/*
 * Writes and reads the shared type and id fields of parcelable transactions. Subclasses build on
 * both methods, so their own fields follow these two in the parcel.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the transaction history. The JSON "type" picks the subclass (registered in
 * GalroTroGson) and stays in this field.
 */
public abstract class Transaction implements Parcelable {

    public TransactionType type;
    public String id;

    protected Transaction() {
    }

    protected Transaction(Parcel in) {
        int ordinal = in.readInt();
        // -1 marks a null type; any other value indexes TransactionType by ordinal.
        type = ordinal < 0 ? null : TransactionType.values()[ordinal];
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(id);
    }
}
