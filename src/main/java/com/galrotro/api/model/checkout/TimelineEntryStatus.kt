/*
 * Lists the statuses a timeline entry can have; each SerializedName gives the lowercase JSON
 * string Gson matches.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

enum class TimelineEntryStatus {
  @SerializedName("pending")
  PENDING,

  @SerializedName("confirmed")
  CONFIRMED,

  @SerializedName("fulfilled")
  FULFILLED,

  @SerializedName("rejected")
  REJECTED,

  @SerializedName("unsupported")
  UNSUPPORTED
}
