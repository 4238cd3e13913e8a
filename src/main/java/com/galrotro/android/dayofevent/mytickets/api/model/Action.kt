/*
 * Parcelable action whose type maps the JSON values on_affirmative and on_dismiss to enum
 * constants through Gson.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Action(
  val text: String?,
  val url: String?,
  val type: Type?,
  val icon: String?
) : Parcelable {
  enum class Type {
    @SerializedName("on_affirmative")
    AFFIRMATIVE,

    @SerializedName("on_dismiss")
    DISMISS
  }
}
