/*
 * Holds bank-account vault metadata whose JSON keys are client_id, user_id and date_of_birth.
 */
package com.galrotro.android.payment.vault.spreedly

import com.google.gson.annotations.SerializedName
import com.galrotro.api.util.GalroTroApiDates
import java.util.Date

data class GalroTroSpreedlyBankAccountMetadataData(
  @SerializedName("client_id") val clientId: String,
  @SerializedName("user_id") val userId: Int,
  @SerializedName("date_of_birth") val dateOfBirthString: String
) {

  /**
   * Formats dateOfBirth to a string with the shared date-of-birth format.
   */
  constructor(clientId: String, userId: Int, dateOfBirth: Date) : this(clientId, userId, GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get().format(dateOfBirth))

}
