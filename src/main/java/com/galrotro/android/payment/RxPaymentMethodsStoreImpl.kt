package com.galrotro.android.payment

import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.vault.PaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import rx.Single

/**
 * Runs each blocking [PaymentMethodsStore] call on the API scheduler when subscribed and delivers
 * its result on the main scheduler, as the screens that bind it to views expect (like the payout
 * store). Card calls use the card's sandbox flag; the others use [sandbox].
 */
class RxPaymentMethodsStoreImpl(
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val paymentMethodsStore: PaymentMethodsStore,
    private val sandbox: Boolean = false
) : RxPaymentMethodsStore {

    /**
     * fromCallable defers the blocking call until subscription, and each subscribe runs it again.
     */
    private fun <T> call(block: () -> T): Single<T> =
        Single.fromCallable { block() }.subscribeOn(rxSchedulerFactory.api()).observeOn(rxSchedulerFactory.main())

    override fun list(): Single<List<PaymentMethod>> =
        call { paymentMethodsStore.getStoredPayments(sandbox).paymentMethods.orEmpty() }

    override fun vaultCard(card: Card): Single<PaymentMethod> =
        call { paymentMethodsStore.vaultCard(card) }

    override fun addPaymentMethod(card: Card): Single<PaymentMethodResponse> =
        call { paymentMethodsStore.add(card, card.sandbox) }

    override fun updatePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethodResponse> =
        call { paymentMethodsStore.update(paymentMethod, sandbox) }

    override fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Single<ChangeDefaultPaymentMethodResponse> =
        call { paymentMethodsStore.setDefaultPayment(paymentMethod, sandbox) }

    override fun delete(paymentMethod: PaymentMethod): Single<DeletePaymentMethodResponse> =
        call { paymentMethodsStore.delete(paymentMethod, sandbox) }

    /**
     * Adds the card as a new method, then deletes the old one.
     */
    override fun revaultPaymentMethod(card: Card, oldPaymentMethod: PaymentMethod): Single<PaymentMethodResponse> =
        call {
            // delete runs only after add returns. A throw from either fails the Single, and add's
            // response is emitted only when delete also succeeds.
            paymentMethodsStore.add(card, card.sandbox)
                .also { paymentMethodsStore.delete(oldPaymentMethod, sandbox) }
        }

    override fun upgradeToRecoupment(method: PaymentMethod): Single<PaymentMethodsResponse> =
        call { paymentMethodsStore.upgradePaymentToRecoupment(method, sandbox) }
}
