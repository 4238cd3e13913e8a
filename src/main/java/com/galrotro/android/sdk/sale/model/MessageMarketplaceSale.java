/*
 * Wraps one marketplace sale identifier, mapped to the JSON key "marketplace_sale_id" and shown in
 * toString.
 */
package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MessageMarketplaceSale {
    @SerializedName("marketplace_sale_id")
    public final String marketplaceSaleId;

    public MessageMarketplaceSale (String marketplaceSaleId) {
        this.marketplaceSaleId = marketplaceSaleId;
    }

    @Override
    public String toString () {
        // For ID "9" this returns "MessageMarketplaceSale{marketplaceSaleId='9'}"; a null ID
        // prints as 'null' inside the quotes.
        return "MessageMarketplaceSale{" +
                "marketplaceSaleId='" + marketplaceSaleId + '\'' +
                '}';
    }
}
