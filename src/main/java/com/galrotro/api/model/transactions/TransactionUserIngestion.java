/*
 * Transaction whose payload is a ticket ingestion. The base Transaction fields are parcelled first
 * and the ingestion after them. The Parcel constructor reads in that same order, so both sides
 * must change together.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

public class TransactionUserIngestion extends Transaction {

    public TicketIngestion data;

    public TransactionUserIngestion() {
    }

    protected TransactionUserIngestion(Parcel in) {
        super(in);
        // TicketIngestion's class loader lets the stored class be instantiated, and a null
        // ingestion written earlier reads back as null.
        data = in.readParcelable(TicketIngestion.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields to match the constructor's read sequence. Reordering
        // either side corrupts every later read.
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<TransactionUserIngestion> CREATOR = new Parcelable.Creator<TransactionUserIngestion>() {
        @Override
        public TransactionUserIngestion createFromParcel(Parcel source) {
            return new TransactionUserIngestion(source);
        }

        @Override
        public TransactionUserIngestion[] newArray(int size) {
            return new TransactionUserIngestion[size];
        }
    };
}
