/*
 * Listing message for a created listing; it adds no fields beyond the inherited listing ID.
 */
package com.galrotro.android.sdk.sale.model;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class MessageListingCreated extends MessageListing {

    public MessageListingCreated (@NonNull String listingId) {
        super(listingId);
    }

    @Override
    public String toString () {
        // For ID "7" this yields "MessageListingCreated{}MessageListing{listingId='7'}".
        return "MessageListingCreated{}" + super.toString();
    }
}
