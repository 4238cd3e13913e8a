/*
 * Pairs a display string with its color; Gson reads them from the JSON keys "value" and
 * "value_color".
 */
package com.galrotro.android.dayofevent.membershipcards.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.ui.ColorRgb
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ColoredValue(
  val value: String,
  @SerializedName("value_color")
  val valueColor: ColorRgb,
) : Parcelable
