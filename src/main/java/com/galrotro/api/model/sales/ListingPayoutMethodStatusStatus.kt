/*
 * Listing payout-method states, each bound by Gson to a lowercase hyphenated JSON string.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class ListingPayoutMethodStatusStatus {
  @SerializedName("ok")
  OK,
  @SerializedName("needs-update")
  NEEDS_UPDATE,
  @SerializedName("no-payout")
  NO_PAYOUT
}
