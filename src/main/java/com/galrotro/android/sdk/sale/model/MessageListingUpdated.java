/*
 * Listing message for an updated listing; it adds no fields beyond the inherited listing ID.
 */
package com.galrotro.android.sdk.sale.model;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class MessageListingUpdated extends MessageListing {
    public MessageListingUpdated (@NonNull String listingId) {
        super(listingId);
    }

    @Override
    public String toString () {
        // For ID "7" this yields "MessageListingUpdated{}MessageListing{listingId='7'}".
        return "MessageListingUpdated{}" + super.toString();
    }
}
