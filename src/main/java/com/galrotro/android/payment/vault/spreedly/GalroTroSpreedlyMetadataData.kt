/*
 * Card vault metadata under keys client_id and user_id, where userId may be null.
 */
package com.galrotro.android.payment.vault.spreedly

import com.google.gson.annotations.SerializedName

data class GalroTroSpreedlyMetadataData(
  @SerializedName("client_id") val clientId: String,
  @SerializedName("user_id") val userId: Int?
)
