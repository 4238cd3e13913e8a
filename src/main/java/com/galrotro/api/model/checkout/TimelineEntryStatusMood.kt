package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Lists a timeline entry's mood values, each mapped to a lowercase JSON string.
 */
enum class TimelineEntryStatusMood {
  @SerializedName("pending")
  PENDING,

  @SerializedName("good")
  GOOD,

  @SerializedName("bad")
  BAD
}
