/*
 * Wraps bank-account metadata so Gson nests it under a data key.
 */
package com.galrotro.android.payment.vault.spreedly

data class GalroTroSpreedlyBankAccountMetadata(
  val data: GalroTroSpreedlyBankAccountMetadataData
)
