/*
 * Holds a listing identifier shared by the listing message subclasses and shows it in toString.
 */
package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public abstract class MessageListing {
    /**
     * Gson reads and writes this field under the JSON key "listing_id".
     */
    @SerializedName("listing_id")
    public final String listingId;

    public MessageListing (String listingId) {
        this.listingId = listingId;
    }

    @Override
    public String toString () {
        return "MessageListing{" +
                "listingId='" + listingId + '\'' +
                '}';
    }
}
