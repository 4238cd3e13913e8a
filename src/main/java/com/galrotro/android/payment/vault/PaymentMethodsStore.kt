/*
 * Declares synchronous operations over a user's stored payment methods: listing, adding, deleting,
 * updating, choosing a default and upgrading to recoupment, each returning a plain response rather
 * than a stream. Most calls take a sandbox flag. The two vault methods take none, and turn raw
 * card or bank details into vaulted payment methods.
 */
package com.galrotro.android.payment.vault

import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import java.util.Date

@Deprecated("Will be removed", replaceWith = ReplaceWith("RxPaymentMethodsStore"))
interface PaymentMethodsStore {

  fun getStoredPayments(sandbox: Boolean): PaymentMethodsResponse

  fun add(card: Card, sandbox: Boolean): PaymentMethodResponse

  fun delete(storedPayment: PaymentMethod, sandbox: Boolean): DeletePaymentMethodResponse

  fun update(stored: PaymentMethod, sandbox: Boolean): PaymentMethodResponse

  fun vaultCard(card: Card): PaymentMethod

  fun vaultBankAccount(bankAccount: SpreedlyBankAccount, dateOfBirth: Date): SpreedlyPaymentMethod

  fun setDefaultPayment(payment: PaymentMethod, sandbox: Boolean): ChangeDefaultPaymentMethodResponse

  /**
   * Returns the full list response, not a single method.
   */
  fun upgradePaymentToRecoupment(payment: PaymentMethod, sandbox: Boolean): PaymentMethodsResponse
}
