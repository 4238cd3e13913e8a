/*
 * Supplies a MarketingMessageRouter whose four streams emit no messages, so subscribers need no
 * null checks when messaging is absent.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.MarketingMessageRouter
import com.galrotro.android.sdk.sale.model.MessageListingClosed
import com.galrotro.android.sdk.sale.model.MessageListingCreated
import com.galrotro.android.sdk.sale.model.MessageListingUpdated
import com.galrotro.android.sdk.sale.model.MessageMarketplaceSale
import rx.Observable

object NopMessagingRouter : MarketingMessageRouter {
    /**
     * Observable.empty completes at once without emitting, so a subscriber's onCompleted runs
     * right after subscribing.
     */
    override fun observeListingCloses(): Observable<MessageListingClosed> {
        return Observable.empty()
    }

    override fun observeListingCreates(): Observable<MessageListingCreated> {
        return Observable.empty()
    }

    override fun observeListingUpdates(): Observable<MessageListingUpdated> {
        return Observable.empty()
    }

    override fun observeMarketplaceSales(): Observable<MessageMarketplaceSale> {
        return Observable.empty()
    }
}
