/*
 * Loads payout methods from the store into the data relay as PayoutMethodState values; refresh()
 * starts a load, and destroy() disposes any load still running.
 */
package com.galrotro.android.dayofevent.transfer

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.api.model.sales.PayoutMethod
import com.uber.autodispose.autoDispose
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers

class PayoutMethodController(
    private val payoutMethodStore: RxPayoutMethodStore
) {
    /**
     * Starts at Loading and replays the latest state to each new subscriber.
     */
    val data: BehaviorRelay<PayoutMethodState> = BehaviorRelay.createDefault(PayoutMethodState.Loading)
    private val destroy: PublishRelay<Unit> = PublishRelay.create()

    fun refresh() {
        // Store errors become an Error state, so data receives them as values rather than as a
        // failure; each call adds another subscription.
        payoutMethodStore
            .payoutMethod()
            .subscribeOn(Schedulers.io())
            .map { PayoutMethodState.Success(payoutMethod = it) }
            .cast(PayoutMethodState::class.java)
            .onErrorReturn { PayoutMethodState.Error(it) }
            .safeToV2(PayoutMethodState.None)
            .autoDispose(
                destroy
                    .firstElement()
                    .ignoreElement()
            )
            .subscribe(data)
    }

    fun payoutMethods() = payoutMethodStore.payoutMethod()

    /**
     * Fails with TimeoutException if nothing arrives within 30 seconds, or with
     * NoSuchElementException if the store completes without emitting.
     */
    fun activePayoutMethod(): Single<PayoutMethod> = payoutMethodStore.activePayoutMethod().toV2().timeout(30, TimeUnit.SECONDS).firstOrError()

    fun destroy() {
        destroy.accept(Unit)
    }
}
