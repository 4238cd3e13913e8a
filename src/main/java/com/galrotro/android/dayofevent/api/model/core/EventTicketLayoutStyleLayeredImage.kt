/*
 * Holds the layered-image ticket style parsed by Gson with snake_case JSON keys, and repackages
 * its layers, flattened and compact images as an Images value.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventTicketLayoutStyleLayeredImage(
  val colors: Colors,
  val layers: List<LayeredImage>,
  @SerializedName("flattened_image")
  val flattenedImage: String,
  @SerializedName("event_title_override")
  val eventTitleOverride: String?,
  @SerializedName("compact_image")
  val compactImage: String?,
  @SerializedName("all_labels_opaque")
  val allLabelsOpaque: Boolean?
) : Parcelable {

  /**
   * A new Images is built on every read; compactImage may be null.
   */
  val images: Images
    get() {
      return Images(
        layers = layers,
        flattenedImage = flattenedImage,
        compactImage = compactImage,
      )
    }
}
