/*
 * Fetches, adds and edits payout methods through the API, each time first waiting up to ten
 * seconds for network connectivity via a Single that is turned into an RxJava 1 Observable. Every
 * successful result is observed on the main scheduler and pushed into a behavior relay, which
 * remembers the latest list. activePayoutMethod reads from that relay, and refetches through
 * payoutMethod with backoff and polling, until an ACTIVE or SUSPENDED method appears. Bank
 * requests are first vaulted by paymentMethodsStore so that a token can be attached before the add
 * or edit call.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.payment.vault.PaymentMethodsStore
import com.galrotro.android.rx.RxPoll
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.RxponentialBackoffV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodStatus

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import rx.Observable

class RxPayoutMethodStoreImpl(
    private val api: CoreGalroTroApi,
    private val network: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    val paymentMethodsStore: PaymentMethodsStore
) : RxPayoutMethodStore {

    /**
     * Because a BehaviorRelay replays its last value, an activePayoutMethod subscriber sees a list
     * that was published before it subscribed.
     */
    private val payoutMethodRelay: BehaviorRelay<Option<List<PayoutMethod>>> = BehaviorRelay.create()
    /**
     * Receives errors from the background fetch and poll chain in activePayoutMethod; a
     * PublishRelay delivers only to subscribers present when the error occurs.
     */
    var pollingExceptionRelay: PublishRelay<Throwable> = PublishRelay.create()

    override fun payoutMethod(): Observable<Option<List<PayoutMethod>>> {
        // A null payoutMethods field in the response becomes None rather than an empty list.
        return networkConnectedWithTimeout().toObservable()
            .toV1()
            .flatMap { api.payoutMethods().toObservable() }
            .map { it.payoutMethods.toOption<List<PayoutMethod>>() }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    //
    // Supports watching for a payout method to become active after adding or editing one.
    // Until an `ACTIVE` or `SUSPENDED` method is published, the payout method endpoint is fetched
    // with exponential backoff and then polled.
    //
    // A `SUSPENDED` payout method makes the observable error.
    //
    override fun activePayoutMethod(): Observable<PayoutMethod> {
        // amb mirrors whichever filtered stream emits first and then ignores the other, so a
        // method that reaches ACTIVE first means a later SUSPENDED one is never reported.
        val completionTrigger = Observable.amb(
            payoutMethodRelay.filter { it.isDefined() }.flatMapIterable { it.orNull() }.filter { it.status == PayoutMethodStatus.ACTIVE },
            payoutMethodRelay.filter { it.isDefined() }.flatMapIterable { it.orNull() }.filter { it.status == PayoutMethodStatus.SUSPENDED }
        )
        // The startWith chain only drives fetches, since every item is flatMapped to empty. Its
        // fetches reach completionTrigger only by way of payoutMethod's relay writes, and
        // takeUntil stops the polling once the trigger emits.
        return completionTrigger
            // fetch active payout method in the background, poll if it's not active
            .startWith(
                Observable
                    .just(0)
                    // fetch the current payout methods with exponential back-off retry, max 3 retries
                    .subscribeOn(rxSchedulerFactory.api())
                    .flatMap {
                        // After the retries with a 3-second base interval are used up, the error
                        // is swallowed and replaced with a null item, so polling continues instead
                        // of failing the stream.
                        payoutMethod()
                            .compose(RxponentialBackoffV1.backoff(BACKOFF_INTERVAL_S, BACKOFF_UNIT, 3))
                            .onErrorResumeNext(Observable.just(null))
                    }

                    // poll until an active or suspended method arrives
                    .compose(RxPoll.poll(5, POLLING_INTERVAL_S, POLLING_UNIT, rxSchedulerFactory.api()))
                    .observeOn(rxSchedulerFactory.main())
                    .doOnError(pollingExceptionRelay)
                    .flatMap { Observable.empty<PayoutMethod>() }
                    .takeUntil(completionTrigger)
            )
            .flatMap {
                // A SUSPENDED method ends the stream with an error, while each ACTIVE one is
                // passed through.
                if (it.status == PayoutMethodStatus.SUSPENDED) {
                    Observable.error(PayoutMethodSuspendedError())
                } else {
                    Observable.just(it)
                }
            }
    }

    override fun addPayoutMethod(request: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>> {
        // Vaulting for bank requests runs on the api scheduler, because observeOn comes before
        // makeRequestForType.
        val requestObservable = networkConnectedWithTimeout().toObservable()
            .toV1()
            .observeOn(rxSchedulerFactory.api())
            .flatMap { makeRequestForType(request) }
        // The relay is overwritten with a one-element list holding only the returned method, not
        // the full set of methods.
        return requestObservable
            .flatMap { api.addPayoutMethod(it).toObservable() }
            .map { listOf(it.payoutMethod!!).toOption() }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    /**
     * The vault call runs synchronously inside fromCallable, so its exceptions surface as onError.
     * It mutates the caller's request by setting its token.
     */
    private fun makeRequestForType(request: PayoutMethodRequest): Observable<PayoutMethodRequest> {
        return if (request.payoutMethodFundingType == PayoutMethodFundingType.BANK) {
            Observable.just(request)
                .flatMap {
                    Observable.fromCallable {
                        paymentMethodsStore.vaultBankAccount(
                            SdkPayoutMethodUtil.toSpreedlyBankAccount(request),
                            request.dateOfBirth
                        )
                    }
                }
                .map {
                    // The vaulted token is sent in place of raw bank details in the add or edit
                    // request.
                    request.token = it.token
                    request
                }
        } else {
            Observable.just(request)
        }
    }

    /**
     * Same flow as addPayoutMethod, but the API call is addressed by original.id, and the relay is
     * left holding just the edited method.
     */
    override fun editPayoutMethod(
        original: PayoutMethod,
        updated: PayoutMethodRequest // Replaces original payout method with given data
    ): Observable<Option<List<PayoutMethod>>> {
        return networkConnectedWithTimeout().toObservable()
            .toV1()
            .observeOn(rxSchedulerFactory.api())
            // As in add, only bank payouts are vaulted first; other funding types are sent unchanged.
            .flatMap { makeRequestForType(updated) }
            .flatMap { api.editPayoutMethod(original.id, it).toObservable() }
            .map { listOf(it.payoutMethod!!).toOption() }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    private fun networkConnectedWithTimeout(): Single<NetworkStatus> {
        return network.connectedWithTimeout(10, TimeUnit.SECONDS)
    }

    companion object {
        /**
         * Used as the interval between polls in activePayoutMethod.
         */
        private const val POLLING_INTERVAL_S = 3L
        private val POLLING_UNIT = TimeUnit.SECONDS

        /**
         * Used as the base interval for the backoff retries of each fetch.
         */
        private const val BACKOFF_INTERVAL_S = 3L
        private val BACKOFF_UNIT = TimeUnit.SECONDS
    }
}
