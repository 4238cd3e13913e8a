/*
 * Models promotion payloads as a sealed hierarchy whose fields map to JSON keys through Gson
 * SerializedName and which Parcelize lets travel in Android Parcels. Each subclass pairs an id,
 * optional images and a content type with its own DisplayInfo. validate reports whether that
 * DisplayInfo holds both a title and a description.
 */
package com.galrotro.api.model.promotions

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.image.Image
import kotlinx.android.parcel.Parcelize

sealed class EventPromotion : Parcelable {

  abstract val images: Image?
  abstract val id: String
  abstract val contentType: ContentType

  abstract fun validate(): Boolean

  /**
   * Abstract so each subclass must supply equality; the data classes meet this with generated
   * field-by-field versions.
   */
  abstract override fun equals(other: Any?): Boolean

  abstract override fun hashCode(): Int

  enum class ContentType {
    @SerializedName("event_detail")
    EVENT_DETAIL,
    @SerializedName("event_price_drop")
    PRICE_DROP,
    /**
     * Has no JSON alias; Unknown.contentType falls back to it when the stored type is null.
     */
    UNKNOWN
  }

  @Parcelize
  data class EventDetail constructor(
    @SerializedName("promotion_id")
    override val id: String,
    @SerializedName("content_type")
    override val contentType: ContentType,
    @SerializedName("display_info")
    val displayInfo: DisplayInfo,
    override val images: Image?
  ) : EventPromotion() {
    /**
     * Title and description are typed non-null, so this is false only if reflection, as JSON
     * parsing may use, wrote null into them.
     */
    override fun validate():Boolean = displayInfo?.title != null && displayInfo.description != null

    @Parcelize
    data class DisplayInfo constructor(
      val description: String,
      val title: String
    ) : Parcelable
  }

  @Parcelize
  data class PriceDrop constructor(
    @SerializedName("promotion_id")
    override val id: String,
    @SerializedName("content_type")
    override val contentType: ContentType,
    @SerializedName("display_info")
    val displayInfo: DisplayInfo,
    override val images: Image?
  ) : EventPromotion() {
    override fun validate(): Boolean = displayInfo?.title != null && displayInfo.description != null

    /**
     * Price fields are nullable and ignored by validate, so a price drop is valid without them.
     */
    @Parcelize
    data class DisplayInfo constructor(
      @SerializedName("low_price")
      val lowPrice: String?,
      val time: String?,
      @SerializedName("drop_percentage")
      val dropPercentage: String?,
      val description: String,
      val title: String
    ) : Parcelable
  }

  /**
   * Content type and images default to null, so only id and display info must be given.
   */
  @Parcelize
  data class Unknown constructor(
    @SerializedName("content_type")
    val _contentType: ContentType? = null,
    override val images: Image? = null,
    @SerializedName("promotion_id")
    override val id: String,
    @SerializedName("display_info")
    val displayInfo: DisplayInfo
  ) : EventPromotion() {

    // Falls back to UNKNOWN when no content type was given
    override val contentType: ContentType
      get() = _contentType ?: ContentType.UNKNOWN

    override fun validate(): Boolean = displayInfo?.title != null && displayInfo.description != null
    @Parcelize
    data class DisplayInfo constructor(
      val description: String,
      val title: String
    ) : Parcelable
  }
}
