/*
 * Rx subscriber that, on each emitted tick, cancels any running prelist request and starts a new
 * one. The new request uses the fragment's current ticket group, quantity, price, listing and
 * payout method. Failed requests are retried with exponential backoff on the computation
 * scheduler. Results are bound to the fragment's prelist state and delivered on the main thread to
 * its prelist observer, with progress shown while the request runs.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.util.RxponentialBackoffV1
import rx.functions.Action0
import java.util.concurrent.TimeUnit

internal class PrelistSubscriber(
    private val fragment: TicketSaleFragment,
    name: String,
    logger: Logger
) : LoggerSubscriber<Long>(name, logger) {
    override fun onNext(timestamp: Long?) {
        super.onNext(timestamp)

        // Dropping the previous request first keeps only the newest inputs in flight.
        RxUtils.safeUnsubscribe(fragment.subscriptionPrelist)

        // Quantity and price are captured here so each result is paired with the inputs that
        // produced it, even if the fields change before it arrives.
        val quantity = fragment.fragmentState.quantity
        val price = fragment.priceFromEditPrice
        val marketplaceListingId = fragment.fragmentState.marketplaceListing?.id

        fragment.subscriptionPrelist = fragment.marketplaceController.prelistInfo(
            fragment.fragmentState.data.ticketGroupId,
            fragment.fragmentState.quantity,
            fragment.priceFromEditPrice,
            marketplaceListingId,
            fragment.fragmentState.payoutMethod?.id
        )
            .map { prelistInfo -> Triple(prelistInfo, quantity, price) }
            .compose(RxponentialBackoffV1.backoff(2, TimeUnit.SECONDS, 5, fragment.rxSchedulerFactory.computation()))
            .observeOn(fragment.rxSchedulerFactory.main())
            .compose(fragment.rxBinder.bind(fragment, fragment.fragmentState.statePrelist))
            .doOnSubscribe(object : Action0 {
                override fun call() {
                    fragment.showProgress()
                }
            })
            .doOnTerminate(object : Action0 {
                override fun call() {
                    fragment.hideProgress()
                }
            })
            .subscribe(fragment.prelistObserver)
    }
}
