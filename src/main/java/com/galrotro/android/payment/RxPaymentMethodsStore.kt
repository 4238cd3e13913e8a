/*
 * Declares payment-method operations as RxJava 1 Singles, so each call emits exactly one result or
 * one error. Cards come in through vaultCard, addPaymentMethod or revaultPaymentMethod, while the
 * other calls act on an existing PaymentMethod.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse

import rx.Single

interface RxPaymentMethodsStore {

    fun list(): Single<List<PaymentMethod>>

    fun vaultCard(card: Card): Single<PaymentMethod>

    fun addPaymentMethod(card: Card): Single<PaymentMethodResponse>

    fun updatePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethodResponse>

    fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Single<ChangeDefaultPaymentMethodResponse>

    fun delete(paymentMethod: PaymentMethod): Single<DeletePaymentMethodResponse>

    /**
     * Takes both the new card and the existing method it replaces.
     */
    fun revaultPaymentMethod(card: Card, oldPaymentMethod: PaymentMethod): Single<PaymentMethodResponse>

    fun upgradeToRecoupment(method: PaymentMethod): Single<PaymentMethodsResponse>

}
