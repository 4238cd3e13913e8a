/*
 * Declares four typed RxJava streams, one for each listing or marketplace sale message type, for
 * marketing code to subscribe to. SdkSalesModule receives an implementation through its
 * constructor and exposes it as a singleton.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.sale.model.MessageListingClosed
import com.galrotro.android.sdk.sale.model.MessageListingCreated
import com.galrotro.android.sdk.sale.model.MessageListingUpdated
import com.galrotro.android.sdk.sale.model.MessageMarketplaceSale
import rx.Observable

/**
 * Interfacing point through which all marketing sale related [Message]s are routed on
 */
interface MarketingMessageRouter {
    fun observeListingCreates(): Observable<MessageListingCreated>
    fun observeListingCloses(): Observable<MessageListingClosed>
    fun observeListingUpdates(): Observable<MessageListingUpdated>
    fun observeMarketplaceSales(): Observable<MessageMarketplaceSale>
}
