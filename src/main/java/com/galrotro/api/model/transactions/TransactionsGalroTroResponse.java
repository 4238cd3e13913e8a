/*
 * One page of transactions plus the inherited pagination meta. writeList records each element's
 * class with its contents, so every Transaction subclass is rebuilt as itself when the page is
 * unparcelled.
 */
package com.galrotro.api.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of GET transactions. Only the transactions are parcelled.
 */
public class TransactionsGalroTroResponse extends GalroTroResponse<PaginatedMeta> {

    /**
     * Starts as an empty list when the no-arg constructor is used. A null list is parcelled as
     * null and reads back as null.
     */
    public List<Transaction> transactions = new ArrayList<>();

    public TransactionsGalroTroResponse() {
    }

    @SuppressWarnings("unchecked")
    protected TransactionsGalroTroResponse(Parcel in) {
        // The loader has to see the Transaction subclasses named in the parcel. readArrayList
        // builds a new list, and meta is left null because it was never written.
        transactions = in.readArrayList(Transaction.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(transactions);
    }

    public static final Parcelable.Creator<TransactionsGalroTroResponse> CREATOR = new Parcelable.Creator<TransactionsGalroTroResponse>() {
        @Override
        public TransactionsGalroTroResponse createFromParcel(Parcel source) {
            return new TransactionsGalroTroResponse(source);
        }

        @Override
        public TransactionsGalroTroResponse[] newArray(int size) {
            return new TransactionsGalroTroResponse[size];
        }
    };
}
