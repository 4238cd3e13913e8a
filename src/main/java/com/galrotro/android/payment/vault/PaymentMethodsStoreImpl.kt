/*
 * Implements the store by calling the core API or the card vault, then blocking the calling thread
 * until each single-value result arrives; value() rethrows any error. Card and bank-account
 * vaulting first read the signed-in user id from the auth controller. They wrap it, with the
 * client id, in the metadata sent to the vault. Adding a card chains both steps: it vaults the
 * card, then posts the vaulted method to the API.
 */
package com.galrotro.android.payment.vault

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadataData
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyMetadataData
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyMetadata
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import java.util.Date

class PaymentMethodsStoreImpl(
  private val coreGalroTroApi: CoreGalroTroApi,
  private val authController: AuthController,
  private val clientId: String,
  private val rxPaymentCardVault: RxPaymentCardVault
) : PaymentMethodsStore {

  override fun getStoredPayments(sandbox: Boolean): PaymentMethodsResponse {
    return coreGalroTroApi.paymentMethods(sandbox)
      .toBlocking()
      .value()
  }

  override fun add(card: Card, sandbox: Boolean): PaymentMethodResponse {
    // Two blocking steps in order: vaultCard must finish before the API call starts, and a failure
    // in either throws.
    return coreGalroTroApi.addPaymentMethod(vaultCard(card), sandbox)
      .toBlocking()
      .value()
  }

  override fun delete(storedPayment: PaymentMethod, sandbox: Boolean): DeletePaymentMethodResponse {
    // A null response is replaced by one built with true and the stored payment's token.
    return coreGalroTroApi.deletePaymentMethod(storedPayment, sandbox)
      .toBlocking().value() ?: DeletePaymentMethodResponse(true, storedPayment.token)
  }

  override fun update(stored: PaymentMethod, sandbox: Boolean): PaymentMethodResponse {
    return coreGalroTroApi.updatePaymentMethod(stored, sandbox)
      .toBlocking().value()
  }

  override fun vaultCard(card: Card): PaymentMethod {
    return authController.sgUserId().toNullableV1()
      .toObservable()
      .map {
        // The user id may be null here, because the card metadata keeps it as Int?.
        GalroTroSpreedlyMetadata(GalroTroSpreedlyMetadataData(clientId, it))
      }
      .flatMap { rxPaymentCardVault.add(card, it) }
      .toSingle()
      .toBlocking().value()
  }

  override fun vaultBankAccount(bankAccount: SpreedlyBankAccount, dateOfBirth: Date): SpreedlyPaymentMethod {
    return authController.sgUserId().toNullableV1()
      .map {
        // Unlike the card path, a null user id throws at it!! before anything reaches the vault.
        GalroTroSpreedlyBankAccountMetadata(
          GalroTroSpreedlyBankAccountMetadataData(
            clientId = clientId,
            userId = it!!,
            dateOfBirth = dateOfBirth))
      }
      .flatMap { rxPaymentCardVault.add(bankAccount, it) }
      .toBlocking().value()
  }

  override fun setDefaultPayment(payment: PaymentMethod, sandbox: Boolean): ChangeDefaultPaymentMethodResponse {
    // token!! throws on a payment without a token, and a null response becomes one built with true
    // and that token.
    return coreGalroTroApi.setDefaultPaymentMethod(payment.token!!, sandbox)
      .toBlocking().value() ?: ChangeDefaultPaymentMethodResponse(true, payment.token)
  }

  override fun upgradePaymentToRecoupment(payment: PaymentMethod, sandbox: Boolean): PaymentMethodsResponse {
    return coreGalroTroApi.upgradePaymentMethodToRecoupment(payment, sandbox)
      .toBlocking().value()
  }
}
