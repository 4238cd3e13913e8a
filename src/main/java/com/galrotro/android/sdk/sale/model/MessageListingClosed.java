/*
 * Listing message for a closed listing; it adds no fields beyond the inherited listing ID.
 */
package com.galrotro.android.sdk.sale.model;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class MessageListingClosed extends MessageListing {

    public MessageListingClosed (@NonNull String listingId) {
        super(listingId);
    }

    @Override
    public String toString () {
        // For ID "7" this yields "MessageListingClosed{}MessageListing{listingId='7'}".
        return "MessageListingClosed{}" + super.toString();
    }
}
